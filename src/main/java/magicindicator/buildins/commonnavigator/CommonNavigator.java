/*
 * Builds its view tree from a CommonNavigatorAdapter. init clears the children and lays a
 * horizontal LinearLayout of titles over an indicator layer, wrapped in a HorizontalScrollView
 * unless adjust mode is on. Rebuilds happen on setAdapter, on the adapter's change notification
 * and on attach to a MagicIndicator. After each layout, onLayout measures every title into
 * PositionData and hands the list to the indicator. Pager callbacks then reach the titles through
 * onLeave/onEnter and onSelected/onDeselected, and also reach the indicator.
 */
package magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import magicindicator.abs.IPagerNavigator;
import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.model.PositionData;
import magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A row of titles with an indicator. In adjust mode the titles share the width by their weights;
 * otherwise they keep their own width and the row scrolls.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    /**
     * Read only in init, so a change takes effect at the next rebuild.
     */
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    /**
     * One list, cleared and refilled on each layout; the indicator is handed this same object
     * every time.
     */
    private final List<PositionData> positions = new ArrayList<>();
    /**
     * Index of the selected page, kept across rebuilds and clamped in init to the title count.
     */
    private int selected;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again does nothing, so its observer is neither registered twice
        // nor is the view rebuilt.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // With a null adapter, init only removes the views.
        init();
    }

    private void init() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        FrameLayout content = new FrameLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the indicator container, so the titles draw on top of the indicator.
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // Fill viewport stretches the content to at least the navigator's width when the
            // titles are narrower.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Only titles that are Views are added.
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    // Width 0 with a weight lets the LinearLayout share the width by weight; with
                    // the default weight 1, each of 4 titles gets a quarter.
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(getContext(), i));
                } else {
                    lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Clamps the remembered page when the list shrinks. For example, selected 5 with 3 titles
        // becomes 2, and with 0 titles it becomes 0.
        if (selected >= count) {
            selected = Math.max(0, count - 1);
        }
        // Applies the selection colours to the new titles at once, before any pager callback.
        select(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first init there is nothing to measure.
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // For SimplePagerTitleView the content edges are the text's edges, which text-wide
            // indicators use; other titles use their full bounds.
            if (v instanceof SimplePagerTitleView) {
                int[] bounds = ((SimplePagerTitleView) v).getContentBounds();
                data.mContentLeft = bounds[0];
                data.mContentRight = bounds[1];
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentRight = data.mRight;
            }
            // Content top and bottom always equal the title's own top and bottom.
            data.mContentTop = data.mTop;
            data.mContentBottom = data.mBottom;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            // The bounds may have moved, so the indicator is redrawn at the selected page with no
            // offset.
            indicator.onPageScrolled(selected, 0, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child is cast to IPagerTitleView; init only adds children of that type.
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            // Only the two titles the pager moves between are told. For example, position 1 with
            // offset 0.3 gives title 1 onLeave(0.3) and title 2 onEnter(0.3).
            if (i == position) {
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
            // A scroll with offset 0 snaps the indicator onto the selected title.
            indicator.onPageScrolled(position, 0, 0);
        }
    }

    private void select(int position) {
        // Stored before the null check, so a page selected before init is applied when init runs.
        selected = position;
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                // A full enter or leave (1) puts transition titles at their end colour, then
                // onSelected/onDeselected sets the colour for plain titles.
                title.onEnter(i, count, 1, true);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1, true);
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Rebuilds so the view reflects the current adapter and adjust mode.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
