/*
 * Turns an ExpandableListView into a list with pull-down refresh and pull-up load-more. init
 * inflates a header and a footer, measures them and hides them with negative padding. onScroll
 * records whether the list is at its first or last item, and onTouchEvent moves two state
 * machines, refreshstate and loadstate, as the finger drags, growing the header or footer and
 * driving their progress animations. A release past full height calls the matching listener, and
 * the owner must then call onRefreshComplete or onLoadMoreComplete to hide the view again. Refresh
 * needs loadstate idle and load needs refreshstate idle, so only one runs at a time.
 */
package cn.syrarel.yxy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivatro.uilib.utils.AnimationUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.pulllistview.RefreshAnimView;

import java.text.SimpleDateFormat;

public class MainExpandableListView extends ExpandableListView implements
        AbsListView.OnScrollListener {
    /**
     * Set on each ACTION_DOWN; every later move computes offsetY as the finger's Y minus this,
     * positive for a downward drag and negative for an upward one.
     */
    private float startY; // 刷新刚开始时的Y
    private float offsetY; // 刷新开始到结束的偏移量
    private LinearLayout headerView; //列表头部视图
    private RefreshAnimView refreshAnimView; // 头部自定义动画视图
    private ImageView pb; // 头部视图菊花
    private LinearLayout footerView; // 列表底部视图
    private RefreshAnimView refreshAnimFootView; // 底部自定义动画视图
    private ImageView pbfoot; // 底部视图菊花
    private TextView tv_load; // 底部视图文字提示
    private int refreshstate; // 刷新状态  0:刷新结束  1.下拉刷新  2.释放刷新 3.正在刷新
    private int loadstate;// 加载状态   4:加载结束 5.上拉加载更多 6.释放加载更多 7.正在加载更多
    private static final int REFRESH_DONE = 0;// 刷新完成
    private static final int PULL_TO_REFRESH = 1;// 下拉刷新
    private static final int RELEASE_TO_REFRESH = 2;// 释放刷新
    private static final int REFRESHING = 3;// 正在刷新
    private static final int LOAD_DONE = 4;// 加载结束
    private static final int PULL_TO_LOAD = 5;// 上拉加载更多
    private static final int RELEASE_TO_LOAD = 6;// 释放加载更多
    private static final int LOADING = 7;// 正在加载更多
    /**
     * A drag of 3 px shows 1 px of header or footer; with a 60 px header, 180 px of drag shows it
     * fully.
     */
    private static final float REFRESH_RATIO = 3.0f;// 拉动过程中比率（用于实现拉动控制和阻力模拟）
    private static final float LOAD_RATIO = 3.0f;// 拉动过程中比率（用于实现拉动控制和阻力模拟）
    /**
     * Measured once in init and used three ways: as the threshold where a pull becomes a release,
     * as the negative padding that hides the header, and as the divisor for the animation
     * progress.
     */
    private int headerViewHeight; // 头部视图的高度
    private int footerViewHeight; // 底部视图的高度
    private boolean isScrollFirst;// 标记ListView是否已经滚到首部
    private boolean isScrollLast;// 标记ListView是否已经滚到底部
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Updated on every scroll; setSelection(totalcount) uses it to keep the footer in view while
     * pulling up.
     */
    private int totalcount; //总条目数
    private boolean isRefreshable; // 是否可以刷新
    private boolean isLoadable; // 是否可以加载更多
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public MainExpandableListView(Context context) {
        super(context);
        init(context);
    }

    public MainExpandableListView(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainExpandableListView(Context context,
                                  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOverScrollMode(ExpandableListView.OVER_SCROLL_NEVER);
        setOnScrollListener(this);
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
        // Measuring before the views are added makes their heights readable right away, before any
        // layout pass has run.
        measureView(headerView);
        measureView(footerView);
        addHeaderView(headerView, null, true);
        addFooterView(footerView, null, true);
        this.setHeaderDividersEnabled(false);
        this.setFooterDividersEnabled(false);
        headerViewHeight = headerView.getMeasuredHeight();
        // A top padding of minus the full height hides the header entirely; the footer gets the
        // same treatment with its bottom padding.
        headerView.setPadding(0, -headerViewHeight, 0, 0);
        footerViewHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, 0, 0, -footerViewHeight);
        refreshstate = REFRESH_DONE;
        loadstate = LOAD_DONE;
        // Refresh starts enabled and load-more disabled, so setIsLoadable(true) is needed before a
        // pull-up shows the footer.
        isRefreshable = true;
        isLoadable = false;
    }

    /**
     * Called by the list itself, because init registers this view as its own scroll listener.
     * isScrollFirst holds while row 0, the header, is the first visible row; isScrollLast holds
     * when the visible rows reach the end, e.g. first 10 plus 5 visible equals 15 total.
     */
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        totalcount = totalItemCount;
        if (firstVisibleItem == 0) {
            isScrollFirst = true;
        } else {
            isScrollFirst = false;
        }
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            isScrollLast = true;
        } else {
            isScrollLast = false;
        }
    }

    /**
     * Left empty; the interface requires it, and the flags come from onScroll alone.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // 触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The states only track the gesture, and the event is always passed on to super, so normal
        // scrolling and item clicks keep working alongside the pull.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算拉动的偏移量
                offsetY = ev.getY() - startY;
                // 下拉刷新操作
                if (isRefreshable && offsetY > 0 && loadstate == LOAD_DONE
                        && isScrollFirst && refreshstate != REFRESHING) {
                    // 下拉的距离除以拉动比率表示实际头部视图伸展出来的高度
                    float prog = (offsetY / REFRESH_RATIO) / headerViewHeight;
                    // prog is the shown fraction of the header: with a 60 px header and 90 px of
                    // drag, 90 / 3 / 60 = 0.5. It is capped at 1 so the animation stays full once
                    // the header is fully out.
                    if (prog > 1) {
                        prog = 1;
                    }
                    // 对刷新状态进行改变
                    switch (refreshstate) {
                        // 初始状态变成下拉状态
                        case REFRESH_DONE:
                            // The first downward move only enters the pull state; the padding
                            // update below runs in the same event, so the header starts showing at
                            // once.
                            refreshstate = PULL_TO_REFRESH;
                            break;
                        // 下拉状态变成释放状态
                        case PULL_TO_REFRESH:
                            // Keeps the list pinned at its first row while the header grows, so
                            // the drag stretches the header instead of scrolling the list.
                            setSelection(0);
                            // Release is armed once the shown height reaches the full header: with
                            // a 60 px header that takes 180 px of drag, as 180 / 3 - 60 = 0.
                            if ((offsetY / REFRESH_RATIO - headerViewHeight) >= 0) {
                                refreshstate = RELEASE_TO_REFRESH;
                                changeHeaderByState(RELEASE_TO_REFRESH);
                            }
                            break;
                        // 释放状态变成下拉状态
                        case RELEASE_TO_REFRESH:
                            setSelection(0);
                            // Dragging back below the threshold disarms the release, so letting go
                            // at that point only hides the header.
                            if ((offsetY / REFRESH_RATIO - headerViewHeight) < 0) {
                                refreshstate = PULL_TO_REFRESH;
                                changeHeaderByState(PULL_TO_REFRESH);
                            }
                            break;
                    }
                    // 更新头部高度和动画进度
                    if (refreshstate == PULL_TO_REFRESH
                            || refreshstate == RELEASE_TO_REFRESH) {
                        // Top padding runs from minus the header height (hidden) to zero (fully
                        // shown) and keeps growing past zero: with a 60 px header, 240 px of drag
                        // gives 20 px, which leaves a gap above the header.
                        headerView.setPadding(0, (int) (offsetY / REFRESH_RATIO
                                - headerViewHeight), 0, 0);
                        refreshAnimView.setCurrentProgress(prog);
                        refreshAnimView.invalidate();
                    }
                }
                // 对加载更多进行处理
                if (isLoadable && offsetY < 0 && refreshstate == REFRESH_DONE
                        && isScrollLast && loadstate != LOADING) {
                    // 上拉的距离除以拉动比率表示实际底部视图伸展出来的高度
                    float prog = (-offsetY / LOAD_RATIO) / footerViewHeight;
                    // 对加载更多状态进行改变
                    switch (loadstate) {
                        // 初始状态变成上拉状态
                        case LOAD_DONE:
                            // This mirrors the refresh branch; offsetY is negated so that an
                            // upward drag yields positive heights.
                            loadstate = PULL_TO_LOAD;
                            break;
                        // 上拉状态变成释放状态
                        case PULL_TO_LOAD:
                            // Keeps the footer row in view while it grows.
                            setSelection(totalcount);
                            // With a 60 px footer, 180 px of upward drag gives 180 / 3 - 60 = 0,
                            // which arms load-more.
                            if ((-offsetY / LOAD_RATIO - footerViewHeight) >= 0) {
                                loadstate = RELEASE_TO_LOAD;
                                changeFooterByState(RELEASE_TO_LOAD);
                            }
                            break;
                        // 释放状态变成上拉状态
                        case RELEASE_TO_LOAD:
                            setSelection(totalcount);
                            if ((-offsetY / LOAD_RATIO - footerViewHeight) < 0) {
                                loadstate = PULL_TO_LOAD;
                                changeFooterByState(PULL_TO_LOAD);
                            }
                            break;
                    }
                    // 更新尾部高度和动画进度
                    if (loadstate == PULL_TO_LOAD || loadstate == RELEASE_TO_LOAD) {
                        footerView.setPadding(0, 0, 0, (int) (-offsetY / LOAD_RATIO
                                - footerViewHeight));
                        // prog is not capped where it is computed, so the cap is applied here to
                        // keep the animation within 0 to 1.
                        refreshAnimFootView.setCurrentProgress(prog > 1 ? 1 : prog);
                        refreshAnimFootView.invalidate();
                    }
                }
                break;
            // A cancelled gesture returns any pull in progress to idle and hides the view.
            // REFRESHING and LOADING are left untouched, so a running refresh or load keeps
            // showing.
            case MotionEvent.ACTION_CANCEL:
                if (refreshstate == PULL_TO_REFRESH || refreshstate == RELEASE_TO_REFRESH) {
                    refreshstate = REFRESH_DONE;
                    changeHeaderByState(REFRESH_DONE);
                }
                if (loadstate == PULL_TO_LOAD || loadstate == RELEASE_TO_LOAD) {
                    loadstate = LOAD_DONE;
                    changeFooterByState(LOAD_DONE);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 对刷新状态处理
                if (isRefreshable) {
                    // Letting go before the threshold hides the header without calling the
                    // listener.
                    if (refreshstate == PULL_TO_REFRESH) {
                        refreshstate = REFRESH_DONE;
                        changeHeaderByState(REFRESH_DONE);
                    }
                    // Letting go past the threshold pins the header fully open with the spinner
                    // and fires onRefresh once. The state stays REFRESHING, which blocks further
                    // pulls and all load-more, until onRefreshComplete is called.
                    if (refreshstate == RELEASE_TO_REFRESH) {
                        refreshstate = REFRESHING;
                        changeHeaderByState(REFRESHING);
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh();
                        }
                    }
                }
                // 对加载更多进行处理
                if (isLoadable) {
                    if (loadstate == PULL_TO_LOAD) {
                        loadstate = LOAD_DONE;
                        changeFooterByState(LOAD_DONE);
                    }
                    // The same applies to the footer: LOADING blocks further pull-ups and every
                    // refresh pull until onLoadMoreComplete is called.
                    if (loadstate == RELEASE_TO_LOAD) {
                        loadstate = LOADING;
                        changeFooterByState(LOADING);
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 根据状态改变头部视图
     */
    private void changeHeaderByState(int state) {
        // Only REFRESH_DONE and REFRESHING change the header. The PULL_TO_REFRESH and
        // RELEASE_TO_REFRESH calls from onTouchEvent match no case, because the drag itself sets
        // the padding and the progress.
        switch (state) {
            // 结束刷新
            case REFRESH_DONE:
                headerView.setPadding(0, -headerViewHeight, 0, 0);
                refreshAnimView.setVisibility(View.VISIBLE);
                AnimationUtils.stopAnimation(pb);
                pb.setVisibility(GONE);
                break;
            // 正在刷新
            case REFRESHING:
                headerView.setPadding(0, 0, 0, 0);
                refreshAnimView.setVisibility(View.GONE);
                pb.setVisibility(VISIBLE);
                AnimationUtils.startAnimation(pb);
                break;
        }
    }

    /**
     * 根据状态变换底部视图
     */
    private void changeFooterByState(int state) {
        // Unlike the header, every footer state updates the hint text; only LOAD_DONE and LOADING
        // change the padding and swap the animation view for the spinner.
        switch (state) {
            // 结束加载
            case LOAD_DONE:
                footerView.setPadding(0, 0, 0, -footerViewHeight);
                refreshAnimFootView.setVisibility(View.VISIBLE);
                pbfoot.setVisibility(GONE);
                tv_load.setText(R.string.text_pull_up_load_more);
                AnimationUtils.stopAnimation(pbfoot);
                break;
            // 上拉加载
            case PULL_TO_LOAD:
                tv_load.setText(R.string.text_pull_up_load_more);
                break;
            // 释放加载更多
            case RELEASE_TO_LOAD:
                tv_load.setText(R.string.text_disentangle_load_more);
                break;
            // 正在加载
            case LOADING:
                tv_load.setText(R.string.loading);
                // A zero bottom padding leaves the footer fully shown at its measured height while
                // loading.
                footerView.setPadding(0, 0, 0, 0);
                refreshAnimFootView.setVisibility(View.GONE);
                pbfoot.setVisibility(VISIBLE);
                AnimationUtils.startAnimation(pbfoot);
                break;
        }
    }

    /**
     * 设置刷新监听
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Called from within onTouchEvent once per release past the threshold; the owner must answer
     * it with onRefreshComplete.
     */
    public interface OnRefreshListener {
        public void onRefresh();
    }

    /**
     * 设置即将加载更多的监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Called from within onTouchEvent once per release past the threshold; the owner must answer
     * it with onLoadMoreComplete.
     */
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    /**
     * When the adapter is empty, the list hides itself and shows the empty view. Touches on the
     * empty view therefore make the list visible again and are forwarded to onTouchEvent, so a
     * drag there runs the same pull logic. Returning false leaves the empty view's own touch
     * handling in place.
     */
    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
        // A null empty view is still passed on to super, but no listener is attached.
        if (emptyView == null) return;
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MainExpandableListView.this.getVisibility() != View.VISIBLE) {
                    MainExpandableListView.this.setVisibility(View.VISIBLE);
                }
                MainExpandableListView.this.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * 刷新完成
     */
    public void onRefreshComplete() {
        // Works in any state: it always hides the header and stops the spinner, even when no
        // refresh was running.
        refreshstate = REFRESH_DONE;
        changeHeaderByState(REFRESH_DONE);
    }


    /**
     * 加载完成
     */
    public void onLoadMoreComplete() {
        loadstate = LOAD_DONE;
        changeFooterByState(LOAD_DONE);
    }

    /**
     * 设置是否可以刷新
     */
    public void setIsRefreshable(boolean isRefreshable) {
        // Turning refresh off blocks new pulls and the release handling in ACTION_UP; it does not
        // end a refresh that is already running.
        this.isRefreshable = isRefreshable;
    }

    /**
     * 设置是否可以上拉加载
     */
    public void setIsLoadable(boolean isLoadable) {
        // Load-more is off by default from init, so this must be turned on before a pull-up shows
        // the footer.
        this.isLoadable = isLoadable;
    }

    /**
     * Measures a view that has no parent yet, so that init can read its measured height. Without
     * layout params it assumes full width and wrapped height. The height is measured exactly when
     * the params give a positive height; otherwise it is unbounded, so the view takes its natural
     * height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = getChildMeasureSpec(0, 0, p.width);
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

}
