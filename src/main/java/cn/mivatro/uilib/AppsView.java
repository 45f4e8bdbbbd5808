/*
 * Shows a bold title above a grid of app entries and reports taps back to the caller. setData
 * refills the private appsModel list and refreshes the inner adapter. That adapter reads the same
 * list for its count and its cells, and the item click listener indexes it too, so cells and taps
 * always match the last setData call.
 */
package cn.mivatro.uilib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.common.TitleIconView;
import cn.mivatro.uilib.databinding.AppsLayoutBinding;
import cn.mivatro.uilib.vo.AppsVO;

import java.util.ArrayList;

/**
 * 应用界面
 */

public class AppsView extends LinearLayout {
    /**
     * Holds this view's own list of entries. setData copies the caller's elements into it, so
     * later changes to the caller's list don't appear until setData is called again.
     */
    private ArrayList<AppsVO> appsModel = new ArrayList<>();
    private AppsLayoutBinding appsLayoutBinding;
    private OnAppClickListener onAppClickListener;

    public AppsView(Context context) {
        this(context, null);
    }

    public AppsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        // Inflates with attachToRoot true, so the layout root becomes a child of this
        // LinearLayout. Every other method relies on appsLayoutBinding being set here.
        appsLayoutBinding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.apps_layout, this, true);
        appsLayoutBinding.title.getPaint().setFakeBoldText(true);
        appsLayoutBinding.appsGridview.setAdapter(new GridViewAdapter());
        appsLayoutBinding.appsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional, and with none set, taps are ignored. The position is
                // used directly as an index into appsModel.
                if (onAppClickListener != null)
                    onAppClickListener.onItemClick(appsModel.get(position));
            }
        });
    }

    public void setTitle(String title) {
        appsLayoutBinding.setTitle(title);
    }

    /**
     * Old entries are cleared first, so passing null leaves the grid empty.
     */
    public void setData(ArrayList<AppsVO> arrayList) {
        appsModel.clear();
        if (arrayList != null)
            appsModel.addAll(arrayList);
        ((GridViewAdapter) appsLayoutBinding.appsGridview.getAdapter()).notifyDataSetChanged();
    }

    public void setOnAppClickListener(OnAppClickListener listener) {
        onAppClickListener = listener;
    }

    public interface OnAppClickListener {
        void onItemClick(AppsVO item);
    }

    private class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return appsModel.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the AppsVO. To get the entry, use appsModel or the
            // click listener.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            TitleIconView titleIconView;

            // Reuses a recycled cell when the grid passes one in. The cast holds because this
            // adapter only ever creates TitleIconView cells.
            if (view == null) {
                titleIconView = new TitleIconView(getContext());
            } else {
                titleIconView = (TitleIconView) view;
            }
            titleIconView.setTitleIconVO(appsModel.get(position));
            // The icon is chosen in this order: a non-empty icon string, then a non-zero
            // iconResId, then the bundled default. For example, an empty icon with iconResId 0
            // gives default_app_icon.
            if (!TextUtils.isEmpty(appsModel.get(position).icon)) {
                titleIconView.setIcon(appsModel.get(position).icon);
            } else if (appsModel.get(position).iconResId!=0) {
                titleIconView.setIcon(appsModel.get(position).iconResId);
            } else {
                titleIconView.setIcon(R.drawable.default_app_icon);
            }

            return titleIconView;
        }
    }
}
