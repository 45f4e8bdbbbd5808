/*
 * Provides a full-size overlay with two stacked pages: a loading view and an empty-result view.
 * Each constructor calls initView, which inflates both layouts and adds them as children that fill
 * the parent. Callers then switch between them with showPagerView, using the LOADING or LOADFINISH
 * constants. The empty page can be customised through setImage and setEmpText, and getNullRefresh
 * exposes its pull-to-refresh container. Every accessor checks for a missing view first, so a null
 * result from either factory method turns those calls into no-ops.
 */
package cn.syrarel.yxytea.group.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.message.utils.CommonUtils;

public class LoadingPage extends RelativeLayout {

    public static final int LOADING = 1;
    public static final int LOADFINISH = 2;

    private View mLoadingView;
    private View mEmptyView;

    public LoadingPage(Context context) {
        super(context);
        initView();
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Both children get MATCH_PARENT in both directions, so they overlap exactly, and
     * showPagerView decides which one can be seen.
     */
    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.white_bg));
        mLoadingView = createLoadingView();
        if (mLoadingView != null) {
            addView(mLoadingView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mEmptyView = createEmptyView();
        if (mEmptyView != null) {
            addView(mEmptyView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * These factories are public and run from the constructor through initView, so a subclass
     * override runs before the subclass's own fields are initialised.
     */
    public View createLoadingView() {
        return CommonUtils.getInflate(R.layout.public_loadingview);
    }

    public View createEmptyView() {
        return CommonUtils.getInflate(R.layout.public_emptyview);
    }

    /**
     * LOADING shows only the loading view and LOADFINISH shows only the empty view; any other
     * value hides both. INVISIBLE keeps the hidden view's layout space.
     */
    public void showPagerView(int state) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(state == LOADING ? VISIBLE : INVISIBLE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(state == LOADFINISH ? VISIBLE : INVISIBLE);
        }
    }

    public void setImage(int res) {
        if (mEmptyView != null) {
            ((ImageView) mEmptyView.findViewById(R.id.imageview)).setImageResource(res);
        }
    }

    public void setEmpText(String text) {
        if (mEmptyView != null) {
            ((TextView) mEmptyView.findViewById(R.id.w_text)).setText(text);
        }
    }

    /**
     * Makes the empty page's refresh layout visible as a side effect before returning it, and
     * returns null when there is no empty view.
     */
    public SwipeRefreshLayout getNullRefresh() {
        if (mEmptyView != null) {
            SwipeRefreshLayout layout = ((SwipeRefreshLayout) mEmptyView.findViewById(R.id.loading_swipe_refreshLayout));
            layout.setVisibility(VISIBLE);
            return layout;
        }
        return null;
    }
}
