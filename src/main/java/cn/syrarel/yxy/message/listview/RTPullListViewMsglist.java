/*
 * A swipe-menu list with a pull-down-to-refresh header and a pull-up-to-load-more footer. Both are
 * hidden by negative padding equal to their measured height. In onTouchEvent, finger drags drive
 * two state machines, refresh 0–3 and load 4–7, and the padding grows by one third of the drag.
 * Releasing past full height fires the listener and shows a spinner until onRefreshComplete or
 * onLoadMoreComplete resets it. onScroll records whether the first or last row is visible, and
 * each pull requires this. Refresh is on by default and loading is off.
 */
package cn.syrarel.yxy.message.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.baoyz.swipemenulistview.SwipeMenuListView;
import cn.mivatro.uilib.utils.AnimationUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.pulllistview.RefreshAnimView;

import java.text.SimpleDateFormat;

public class RTPullListViewMsglist extends SwipeMenuListView implements
        AbsListView.OnScrollListener {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * 下拉刷新的回调接口
     */
    private OnRefreshListener mOnRefreshListener;
    /**
     * 上拉加载更多回调接口
     */
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * 下拉刷新状态
     */
    private int refreshstate;
    /**
     * Refresh states 0–3 and load states 4–7 use separate numbers, so the two state fields can
     * never be mistaken for each other.
     */
    private final static int REFRESH_DONE = 0;
    private final static int PULL_TO_REFRESH = 1;
    private final static int RELEASE_TO_REFRESH = 2;
    private final static int REFRESHING = 3;

    /**
     * 上拉加载状态
     */
    private int loadstate;
    private final static int LOAD_DONE = 4;
    private final static int PULL_TO_LOAD = 5;
    private final static int RELEASE_TO_LOAD = 6;
    private final static int LOADING = 7;

    /**
     * 下拉刷新的headerview
     */
    private LinearLayout headerView;
    private RefreshAnimView refreshAnimView;
    private ImageView pb;
    /**
     * Measured once in init; it serves both as the hiding offset and as the pull distance needed
     * to trigger a refresh.
     */
    private int headerViewHeight;

    /**
     * 上拉加载的footerview
     */
    private LinearLayout footerView;
    private TextView tv_load;
    private ImageView footerLoadAnim;
    private int footerViewHeight;

    /**
     * 判断是否是第一项，是否是最后一项
     */
    private boolean isScrollFirst;
    private boolean isScrollLast;
    /**
     * The last totalCount from onScroll, which counts the header and footer rows; it is used to
     * keep the list scrolled to its end while pulling up.
     */
    private int totalcount;

    private boolean isRefreshable;// 标记是否支持下拉刷新,默认可以
    private boolean isLoadable;// 标记是否支持上拉加载，默认不行

    /**
     * The start point is set on ACTION_DOWN, and each ACTION_MOVE measures offsetX and offsetY
     * from it.
     */
    private float startY;
    private float startX;
    private float offsetY;
    private float offsetX;
    /**
     * The header moves one pixel for every three pixels of drag. For example, a 120px header needs
     * a 360px downward drag to reach the release state.
     */
    private final static float REFRESH_RATIO = 3;
    private final static float LOAD_RATIO = 3;

    public RTPullListViewMsglist(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RTPullListViewMsglist(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RTPullListViewMsglist(Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // 不显示阴影
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        // This class registers itself as its own scroll listener; a later setOnScrollListener call
        // replaces it and stops isScrollFirst and isScrollLast from updating.
        setOnScrollListener(this);

        headerView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.listview_head_view, null, false);
        refreshAnimView = (RefreshAnimView) headerView
                .findViewById(R.id.refreshAnimView);
        pb = (ImageView) headerView.findViewById(R.id.pb);

        footerView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.listview_foot_view, null, false);
        tv_load = (TextView) footerView.findViewById(R.id.tv_load);
        footerLoadAnim = (ImageView) footerView.findViewById(R.id.pb);

        // The views are not laid out yet, so they are measured by hand before their measured
        // heights are read below.
        measureView(headerView);
        measureView(footerView);

        addHeaderView(headerView, null, true);
        addFooterView(footerView, null, true);

        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);


        headerViewHeight = headerView.getMeasuredHeight();
        // A negative top padding equal to the header's height pushes it fully above the first row.
        headerView.setPadding(0, -headerViewHeight, 0, 0);

        footerViewHeight = footerView.getMeasuredHeight();
        // The footer is hidden the same way, through negative bottom padding.
        footerView.setPadding(0, 0, 0, -footerViewHeight);

        refreshstate = REFRESH_DONE;
        loadstate = LOAD_DONE;

        isRefreshable = true;
        isLoadable = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalCount) {
        this.totalcount = totalCount;
        if (firstVisibleItem == 0) {
            isScrollFirst = true;
        } else {
            isScrollFirst = false;
        }
        // True when the last row, which is the footer, is on screen; a list that fits on one
        // screen is both first and last at once.
        if ((firstVisibleItem + visibleItemCount) == totalCount) {
            isScrollLast = true;
        } else {
            isScrollLast = false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A pull that ends short of the threshold snaps back. One past it enters
                // REFRESHING and calls the listener once. The first check sets the state to DONE,
                // so the second check cannot also fire on the same release.
                if (isRefreshable) {
                    if (refreshstate == PULL_TO_REFRESH) {
                        refreshstate = REFRESH_DONE;
                        changeHeaderByState(refreshstate);
                    }
                    if (refreshstate == RELEASE_TO_REFRESH) {
                        refreshstate = REFRESHING;
                        changeHeaderByState(refreshstate);
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh();
                        }
                    }
                }

                if (isLoadable) {
                    if (loadstate == PULL_TO_LOAD) {
                        loadstate = LOAD_DONE;
                        changeFooterByState(loadstate);
                    }
                    if (loadstate == RELEASE_TO_LOAD) {
                        loadstate = LOADING;
                        changeFooterByState(loadstate);

                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only undoes pulls in progress; a refresh or load already
                // running keeps going.
                if (refreshstate == PULL_TO_REFRESH || refreshstate == RELEASE_TO_REFRESH) {
                    refreshstate = REFRESH_DONE;
                    changeHeaderByState(refreshstate);
                }
                if (loadstate == PULL_TO_LOAD || loadstate == RELEASE_TO_LOAD) {
                    loadstate = LOAD_DONE;
                    changeFooterByState(loadstate);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY = ev.getY() - startY;
                offsetX = ev.getX() - startX;

                // Whenever no refresh is running, a leftward drag skips both the header and footer
                // handling and goes straight to super.
                if (refreshstate == REFRESH_DONE && offsetX < 0) {
                    break;
                }

                if (isRefreshable) {
                    // Pulling the header needs a downward drag, no footer pull in progress, the
                    // first row visible and no refresh already running.
                    if (offsetY > 0 && loadstate == LOAD_DONE && isScrollFirst
                            && refreshstate != REFRESHING) {
                        // per is the pulled fraction of the header's height, capped at 1. With a
                        // 120px header and a 180px drag, temp is 60, per is 0.5 and the top
                        // padding becomes -60.
                        float temp = offsetY / REFRESH_RATIO;
                        float per = temp / headerViewHeight;
                        if(per > 1){
                            per = 1;
                        }

                        switch (refreshstate) {
                            // The first qualifying move only enters PULL_TO_REFRESH; the padding
                            // check below then applies in the same event.
                            case REFRESH_DONE:
                                refreshstate = PULL_TO_REFRESH;
                                break;
                            case PULL_TO_REFRESH:
                                // Pinning the selection to row 0 keeps the list at the top while
                                // the header grows.
                                setSelection(0);
                                if ((temp - headerViewHeight) >= 0) {
                                    refreshstate = RELEASE_TO_REFRESH;
                                    changeHeaderByState(refreshstate);
                                }
                                break;
                            case RELEASE_TO_REFRESH:
                                setSelection(0);
                                if ((temp - headerViewHeight) < 0) {
                                    refreshstate = PULL_TO_REFRESH;
                                    changeHeaderByState(refreshstate);
                                }
                                break;
                        }

                        // The top padding runs from -height (hidden) up to 0 at the threshold, and
                        // above 0 beyond it, pushing the header further down.
                        if (refreshstate == PULL_TO_REFRESH
                                || refreshstate == RELEASE_TO_REFRESH) {
                            headerView.setPadding(0, (int) (temp - headerViewHeight),
                                    0, 0);
                            refreshAnimView.setCurrentProgress(per);
                            refreshAnimView.invalidate();
                        }
                    }
                }

                if (isLoadable) {
                    // This mirrors the header: an upward drag, no refresh active, the last row
                    // visible and no load already running.
                    if (offsetY < 0 && refreshstate == REFRESH_DONE
                            && isScrollLast && loadstate != LOADING) {

                        // offsetY is negative here, so temp_foot is positive. A -300px drag with a
                        // 90px footer gives 100, which is at least 90, so the state moves to
                        // RELEASE_TO_LOAD.
                        float temp_foot = -(offsetY / LOAD_RATIO);

                        switch (loadstate) {
                            case LOAD_DONE:
                                loadstate = PULL_TO_LOAD;
                                break;
                            case PULL_TO_LOAD:
                                setSelection(totalcount);
                                if (temp_foot - footerViewHeight >= 0) {
                                    loadstate = RELEASE_TO_LOAD;
                                    changeFooterByState(loadstate);
                                }
                                break;
                            case RELEASE_TO_LOAD:
                                setSelection(totalcount);
                                if (temp_foot - footerViewHeight < 0) {
                                    loadstate = PULL_TO_LOAD;
                                    changeFooterByState(loadstate);
                                }
                                break;
                        }
                        if (loadstate == PULL_TO_LOAD
                                || loadstate == RELEASE_TO_LOAD) {
                            footerView.setPadding(
                                    0,
                                    0,
                                    0,
                                    (int) (temp_foot - footerViewHeight));
                        }
                    }
                }
                break;
        }

        // Every event still reaches super, so normal scrolling and the swipe menu keep working,
        // and super's result is what is returned.
        return super.onTouchEvent(ev);
    }

    /**
     * Only DONE and REFRESHING change the header here; during PULL and RELEASE the header is
     * driven by padding and progress in onTouchEvent.
     */
    private void changeHeaderByState(int state) {
        switch (state) {
            case REFRESH_DONE:
                headerView.setPadding(0, -headerViewHeight, 0, 0);
                refreshAnimView.setVisibility(VISIBLE);
                AnimationUtils.stopAnimation(pb);
                pb.setVisibility(GONE);
                break;
            case REFRESHING:
                // Zero padding shows the header at exactly its natural height while the spinner
                // replaces the pull animation.
                headerView.setPadding(0, 0, 0, 0);
                refreshAnimView.setVisibility(GONE);
                AnimationUtils.startAnimation(pb);
                pb.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * DONE hides the footer and resets its text, PULL and RELEASE change only the text, and
     * LOADING shows the footer fully with its animation.
     */
    private void changeFooterByState(int state) {
        switch (state) {
            case LOAD_DONE:
                footerView.setPadding(0, 0, 0, -footerViewHeight);
                tv_load.setText(R.string.text_pull_up_load_more);
                AnimationUtils.stopAnimation(footerLoadAnim);
                break;
            case PULL_TO_LOAD:
                tv_load.setText(R.string.text_pull_up_load_more);
                break;
            case RELEASE_TO_LOAD:
                tv_load.setText(R.string.text_disentangle_load_more);
                break;
            case LOADING:
                tv_load.setText(R.string.loading);
                AnimationUtils.startAnimation(footerLoadAnim);
                footerView.setPadding(0, 0, 0, 0);
                break;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * 刷新数据的回调接口
     */
    public interface OnRefreshListener {
        /**
         * 刷新数据
         */
        void onRefresh();
    }

    /**
     * 下拉刷新完成
     */
    public void onRefreshComplete() {
        // This must be called when refresh work finishes. Until then the header stays open and
        // every new pull is blocked: refresh needs a state other than REFRESHING, and load needs
        // REFRESH_DONE.
        refreshstate = REFRESH_DONE;
        changeHeaderByState(refreshstate);
    }

    /**
     * 加载更多的回调接口
     */
    public interface OnLoadMoreListener {
        /**
         * 加载数据
         */
        void onLoadMore();
    }

    @Override
    public void setEmptyView(View v) {
        super.setEmptyView(v);
        if (v == null) {
            return;
        }
        // Touches on the empty view make this list visible and are fed to its onTouchEvent, so
        // pulling to refresh works on an empty list. Returning false still lets the empty view
        // handle the event.
        v.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (RTPullListViewMsglist.this.getVisibility() != View.VISIBLE) {
                    RTPullListViewMsglist.this.setVisibility(View.VISIBLE);
                }
                onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * 加载更多完成
     */
    public void onLoadMoreComplete() {
        // This must be called when loading finishes; while loadstate stays LOADING, header pulls
        // are ignored because they require LOAD_DONE.
        loadstate = LOAD_DONE;
        changeFooterByState(loadstate);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * When this is false, MOVE and UP skip all header logic, but CANCEL still resets a pull in
     * progress.
     */
    public void setIsRefreshable(boolean isRefreshable) {
        this.isRefreshable = isRefreshable;
    }

    public void setIsLoadable(boolean isLoadable) {
        this.isLoadable = isLoadable;
    }

    /**
     * Measures a view that has no parent yet. The width comes from an unconstrained parent spec.
     * The height is exact only for a positive layout height; 0, MATCH_PARENT and WRAP_CONTENT all
     * measure unconstrained, giving the content's natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }


    /**
     * Left empty; only the positions reported by onScroll are needed.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }
}
