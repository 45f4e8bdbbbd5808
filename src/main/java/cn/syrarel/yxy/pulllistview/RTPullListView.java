/*
 * A ListView with a pull-down header for refreshing and a pull-up footer for loading more. Both
 * are hidden by negative padding equal to their measured heights. onScroll records whether the
 * list sits at its first or last item. onTouchEvent combines those flags with the drag distance to
 * move refreshstate and loadstate through done, pull, release and busy states, updating padding
 * and the RefreshAnimView progress as it goes. Releasing in a release state calls
 * OnRefreshListener or OnLoadMoreListener. The view stays busy until the caller calls
 * onRefreshComplete or onLoadMoreComplete. Refresh starts enabled and load-more disabled until
 * setIsLoadable(true).
 */
package cn.syrarel.yxy.pulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.mivatro.uilib.utils.AnimationUtils;
import cn.syrarel.yxy.R;

import java.text.SimpleDateFormat;

public class RTPullListView extends ListView implements AbsListView.OnScrollListener {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * 刷新完成 (隐藏HeaderView)
     */
    private final static int REFRESH_DONE = 0;

    /**
     * 下拉刷新 (显示HeaderView)
     */
    private final static int PULL_TO_REFRESH = 1;

    /**
     * 松开进行刷新 (提示放开刷新)
     */
    private final static int RELEASE_TO_REFRESH = 2;

    /**
     * 正在刷新中
     */
    private final static int REFRESHING = 3;

    /**
     * 加载完成 (隐藏FooterView)
     */
    private final static int LOAD_DONE = 4;
    /**
     * 上拉加载
     */
    private final static int PULL_TO_LOAD = 5;
    /**
     * 松开加载
     */
    private final static int RELEASE_TO_LOAD = 6;
    /**
     * 正在加载中
     */
    private final static int LOADING = 7;

    /**
     * 正在下拉时，HeaderView隐藏部分的下拉比例 (default 3)
     */
    private final static float REFRESH_RATIO = 3.0f;

    /**
     * 正在上拉时， FooterView隐藏部分的上拉比例 (default 3)
     */
    private final static float LOAD_RATIO = 3.0f;
    /**
     * HeaderView
     */
    private LinearLayout headerView;

    /**
     * HeaderView的高度
     */
    private int headerViewHeight;
    /**
     * Footer row added below the items. Its bottom padding is set to -footerViewHeight to hide it.
     */
    private LinearLayout footerView;
    /**
     * Measured once in init. It is the drag distance, after LOAD_RATIO, needed to reach
     * RELEASE_TO_LOAD.
     */
    private int footerViewHeight;

    /**
     * FooterView中的提示文字
     */
    private TextView tv_load;

    /**
     * Spinner shown in the header only while refreshstate is REFRESHING.
     */
    private ImageView pb;
    /**
     * Footer spinner, shown only while loadstate is LOADING.
     */
    private ImageView pbfoot;
    /**
     * Drag indicators fed a progress value from 0 to 1 during a pull. They are hidden while their
     * spinner runs.
     */
    private RefreshAnimView refreshAnimView, refreshAnimFootView;
    /**
     * Y position of the latest ACTION_DOWN. Every ACTION_MOVE measures from it.
     */
    private float startY;

    /**
     * 刷新状态
     */
    private int refreshstate;

    /**
     * Footer state, one of LOAD_DONE, PULL_TO_LOAD, RELEASE_TO_LOAD or LOADING.
     */
    private int loadstate;
    /**
     * 是否可以刷新和加载
     */
    private boolean isRefreshable, isLoadable;

    /**
     * ListView滑动的位置
     */
    private boolean isScrollFirst, isScrollLast;

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Positive when the finger has moved down since ACTION_DOWN, negative when it has moved up.
     */
    private float offsetY;

    /**
     * Item count from the last onScroll, header and footer included. It is the target of
     * setSelection during a pull-up.
     */
    private int totalcount;

    public RTPullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RTPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RTPullListView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Both views must be measured before their heights are read, because they are not laid out yet
     * when init runs. Without the measure calls the heights would be 0 and nothing would be
     * hidden.
     */
    private void init(Context context) {
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.setOnScrollListener(this);
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.listview_head_view, null, false);
        refreshAnimView = (RefreshAnimView) headerView
                .findViewById(R.id.refreshAnimView);
        pb = (ImageView) headerView.findViewById(R.id.pb);
        footerView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.listview_foot_view, null, false);
        refreshAnimFootView = (RefreshAnimView) footerView
                .findViewById(R.id.refreshAnimView);
        pbfoot = (ImageView) footerView.findViewById(R.id.pb);
        tv_load = (TextView) footerView.findViewById(R.id.tv_load);
        measureView(headerView);
        measureView(footerView);
        this.addHeaderView(headerView, null, true);
        this.addFooterView(footerView, null, true);
        this.setHeaderDividersEnabled(false);
        this.setFooterDividersEnabled(false);
        headerViewHeight = headerView.getMeasuredHeight();
        // Negative top padding equal to the full height pulls the header out of sight. For
        // example, a header 120px tall gets padding -120 and shows nothing until a drag raises it.
        headerView.setPadding(0, -headerViewHeight, 0, 0);
        footerViewHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, 0, 0, -footerViewHeight);
        refreshstate = REFRESH_DONE;
        loadstate = LOAD_DONE;
        isRefreshable = true;
        isLoadable = false;// 开始不可以加载
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        totalcount = totalItemCount;
        // Only index 0 counts as the top. Because the header is item 0, this is true when the
        // header row is on screen.
        if (firstVisibleItem == 0) {
            isScrollFirst = true;
        } else {
            isScrollFirst = false;
        }
        // True when the last visible position reaches the end. For example, first item 10 with 5
        // visible out of 15 gives 15, so the list is at its bottom.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            isScrollLast = true;
        } else {
            isScrollLast = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY = ev.getY() - startY;
                // A pull-down is tracked only while at the top, with no load in progress and no
                // refresh already running.
                if (isRefreshable && offsetY > 0
                        && loadstate == LOAD_DONE && isScrollFirst
                        && refreshstate != REFRESHING) {
                    // offsetY偏移的距离
                    float pre = offsetY / REFRESH_RATIO;
                    // Progress is the damped drag as a fraction of the header height, capped at 1.
                    // For example, an offsetY of 180 with a 120px header gives pre 60 and progress
                    // 0.5.
                    float progress = pre / headerViewHeight;
                    if (progress > 1) {
                        progress = 1;
                    }
                    float padding;
                    switch (refreshstate) {
                        // The first qualifying move only enters PULL_TO_REFRESH. The padding
                        // update below then runs in the same event because the state now matches.
                        case REFRESH_DONE:
                            refreshstate = PULL_TO_REFRESH;
                            break;
                        case PULL_TO_REFRESH:
                            // Keeps the list pinned at its first row while the header grows.
                            setSelection(0);
                            padding = pre - headerViewHeight;
                            // Reached once pre is at least the header height, that is, a drag of
                            // three header heights. For a 120px header that is 360px.
                            if (padding >= 0) {
                                refreshstate = RELEASE_TO_REFRESH;
                                changeHeaderByState(refreshstate);
                            }
                            break;
                        case RELEASE_TO_REFRESH:
                            setSelection(0);
                            padding = pre - headerViewHeight;
                            // Dragging back above the threshold returns to PULL_TO_REFRESH, so
                            // releasing then cancels the refresh.
                            if (padding < 0) {
                                refreshstate = PULL_TO_REFRESH;
                                changeHeaderByState(refreshstate);
                            }
                            break;
                    }

                    if (refreshstate == PULL_TO_REFRESH
                            || refreshstate == RELEASE_TO_REFRESH) {
                        // Top padding goes from -headerViewHeight toward 0 and keeps growing past
                        // it. For example, pre 180 on a 120px header gives padding 60, which adds
                        // space above the header.
                        headerView.setPadding(0, (int) (pre - headerViewHeight), 0, 0);
                        float value = progress > 1 ? 1 : progress;
                        refreshAnimView.setCurrentProgress(value);
                        refreshAnimView.invalidate();
                    }
                }

                if (isLoadable) {
                    // A load needs the refresh state to be REFRESH_DONE, so refresh and load never
                    // run together.
                    if (offsetY < 0 && refreshstate == REFRESH_DONE && isScrollLast
                            && loadstate != LOADING) {
                        // Negated so that an upward drag gives a positive pull distance.
                        float pre = -offsetY / LOAD_RATIO;
                        float padding;

                        float progress = pre / footerViewHeight;
                        switch (loadstate) {
                            case LOAD_DONE:
                                loadstate = PULL_TO_LOAD;
                                break;
                            case PULL_TO_LOAD:
                                // Keeps the list scrolled to its end while the footer grows.
                                setSelection(totalcount);
                                padding = pre - footerViewHeight;
                                if (padding >= 0) {
                                    loadstate = RELEASE_TO_LOAD;
                                    changeFooterByState(loadstate);
                                }
                                break;
                            case RELEASE_TO_LOAD:
                                setSelection(totalcount);
                                padding = pre - footerViewHeight;
                                if (padding < 0) {
                                    loadstate = PULL_TO_LOAD;
                                    changeFooterByState(loadstate);
                                }
                                break;
                        }
                        if (loadstate == PULL_TO_LOAD
                                || loadstate == RELEASE_TO_LOAD) {
                            // Mirrors the header logic using bottom padding. For example, pre 40
                            // on an 80px footer gives -40, so half the footer shows.
                            footerView.setPadding(0, 0, 0, (int) (pre - footerViewHeight));
                            float value = progress > 1 ? 1 : progress;
                            refreshAnimFootView.setCurrentProgress(value);
                            refreshAnimFootView.invalidate();
                        }

                    }
                }
                break;

            // A cancelled gesture resets only the pull and release states, without calling any
            // listener. A running refresh or load is left as is.
            case MotionEvent.ACTION_CANCEL:
                if (refreshstate == PULL_TO_REFRESH || refreshstate == RELEASE_TO_REFRESH) {
                    refreshstate = REFRESH_DONE;
                    changeHeaderByState(refreshstate);
                }
                if (loadstate == PULL_TO_LOAD || loadstate == RELEASE_TO_LOAD) {
                    loadstate = LOAD_DONE;
                    changeFooterByState(loadstate);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isRefreshable) {
                    // A release before the threshold puts the header away. After this the next
                    // check fails, because the state is already REFRESH_DONE.
                    if (refreshstate == PULL_TO_REFRESH) {
                        refreshstate = REFRESH_DONE;
                        changeHeaderByState(refreshstate);
                    }
                    if (refreshstate == RELEASE_TO_REFRESH) {
                        // The refresh state stays REFRESHING until onRefreshComplete. That blocks
                        // further pulls and any load.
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
                        // The load state stays LOADING until onLoadMoreComplete. That blocks
                        // further pull-ups and any refresh.
                        loadstate = LOADING;
                        changeFooterByState(loadstate);
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                    }
                }
                break;
        }
        // Every event still reaches the ListView, so normal scrolling works alongside the pull
        // handling.
        return super.onTouchEvent(ev);
    }

    /**
     * 通过refreshstate改变HeaderView的显示
     *
     * @param state
     */
    private void changeHeaderByState(int state) {
        // PULL_TO_REFRESH and RELEASE_TO_REFRESH have no case here, so calls for them change
        // nothing. During a drag, the header's look comes from the padding and progress set in
        // onTouchEvent.
        switch (state) {
            case REFRESH_DONE:
                headerView.setPadding(0, -headerViewHeight, 0, 0);
                refreshAnimView.setVisibility(View.VISIBLE);
                AnimationUtils.stopAnimation(pb);
                pb.setVisibility(View.GONE);
                break;
            case REFRESHING:
                headerView.setPadding(0, 0, 0, 0);
                refreshAnimView.setVisibility(View.GONE);
                AnimationUtils.startAnimation(pb);
                pb.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void changeFooterByState(int state) {
        // Unlike the header, the footer updates its prompt text in all four states.
        switch (state) {
            case LOAD_DONE:
                footerView.setPadding(0, 0, 0, -footerViewHeight);
                refreshAnimFootView.setVisibility(View.VISIBLE);
                pbfoot.setVisibility(View.GONE);
                AnimationUtils.stopAnimation(pbfoot);
                tv_load.setText(R.string.text_pull_up_load_more);
                break;
            case LOADING:
                footerView.setPadding(0, 0, 0, 0);
                refreshAnimFootView.setVisibility(View.GONE);
                pbfoot.setVisibility(View.VISIBLE);
                AnimationUtils.startAnimation(pbfoot);
                tv_load.setText(R.string.loading);
                break;
            case PULL_TO_LOAD:
                tv_load.setText(R.string.text_pull_up_load_more);
                break;
            case RELEASE_TO_LOAD:
                tv_load.setText(R.string.text_disentangle_load_more);
                break;
        }
    }

    /**
     * 设置刷新监听器
     *
     * @param refreshListener
     */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        mOnRefreshListener = refreshListener;
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
        if (emptyView == null)
            return;
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (RTPullListView.this.getVisibility() != VISIBLE)
                    RTPullListView.this.setVisibility(VISIBLE);
                RTPullListView.this.onTouchEvent(motionEvent);
                return false;
            }
        });
    }

    /**
     * 刷新完成
     */
    public void onRefreshComplete() {
        // Must follow each onRefresh callback. Otherwise the refresh state stays REFRESHING and no
        // later pull or load can start.
        refreshstate = REFRESH_DONE;
        changeHeaderByState(refreshstate);

    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * 加载完成
     */
    public void onLoadMoreComplete() {
        // Must follow each onLoadMore callback. Otherwise the load state stays LOADING and blocks
        // further pulls in both directions.
        loadstate = LOAD_DONE;
        changeFooterByState(loadstate);
    }

    public void setIsRefreshable(boolean isRefreshable) {
        this.isRefreshable = isRefreshable;
    }

    public void setIsLoadable(boolean isLoadable) {
        // The constructor leaves this false, so the footer never reacts until it is set to true.
        this.isLoadable = isLoadable;

    }

    /**
     * 测量一个View
     *
     * @param view
     */
    private void measureView(View view) {
        // Views inflated with a null parent may have no layout params. A fallback of match-parent
        // width and wrap-content height is used in that case.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED mode, so the width is not bounded by any parent size.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int lpHeight = lp.height;
        int childHeightSpec;
        // Only a positive fixed height is measured exactly. Wrap-content, match-parent or 0 get an
        // UNSPECIFIED spec, so the view reports its natural content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 下拉刷新监听器
     */
    public interface OnRefreshListener {
        /**
         * Called once each time a release in RELEASE_TO_REFRESH starts a refresh.
         */
        void onRefresh();
    }

    public interface OnLoadMoreListener {

        /**
         * Called once each time a release in RELEASE_TO_LOAD starts a load.
         */
        void onLoadMore();
    }

}
