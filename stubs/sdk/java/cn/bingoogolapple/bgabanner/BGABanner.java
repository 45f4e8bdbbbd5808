/*
 * Stand-in for BGABanner, which can't be had here: a pager of full-screen pictures (guide pages).
 * The "enter" view, looked up in the banner's parent, shows on the last page only; tapping it, or
 * the "skip" view, tells the GuideDelegate.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class BGABanner extends FrameLayout {

    public interface GuideDelegate {
        void onGuideToMainActivity();
    }

    private final ViewPager viewPager;
    private int[] resIds = new int[0];
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private View enterView;
    private View skipView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterView();
            }
        });
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        View parent = (View) getParent();
        if (parent != null) {
            enterView = enterResId == 0 ? null : parent.findViewById(enterResId);
            skipView = skipResId == 0 ? null : parent.findViewById(skipResId);
        }
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onGuideToMainActivity();
                }
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(listener);
        }
        if (skipView != null) {
            skipView.setOnClickListener(listener);
        }
        updateEnterView();
    }

    /** The pages: one picture each, from drawable resources (an id of 0 is left out). */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        // The localImageSize argument is ignored here, and each picture is set straight from its
        // resource; BGABanner uses these limits when decoding local images.
        this.scaleType = scaleType;
        int count = 0;
        for (int id : resIds) {
            if (id != 0) {
                count++;
            }
        }
        this.resIds = new int[count];
        int i = 0;
        for (int id : resIds) {
            if (id != 0) {
                this.resIds[i++] = id;
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BGABanner.this.resIds.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(BGABanner.this.scaleType);
                imageView.setImageResource(BGABanner.this.resIds[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        updateEnterView();
    }

    public int getItemCount() {
        return resIds.length;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        updateEnterView();
    }

    /**
     * Only the enter view is toggled here, and the skip view stays as it is on every page;
     * BGABanner hides the skip view when the enter view shows on the last page.
     */
    private void updateEnterView() {
        if (enterView != null) {
            boolean last = resIds.length == 0 || viewPager.getCurrentItem() == resIds.length - 1;
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
    }
}
