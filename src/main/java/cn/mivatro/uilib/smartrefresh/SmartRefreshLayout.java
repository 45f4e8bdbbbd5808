/*
 * Touch drives a small state machine over one offset, mSpinner: onInterceptTouchEvent claims a
 * gesture that pulls down at the top or up at the bottom, and onTouchEvent feeds moveSpinner on
 * each move. On lift, release either settles into Refreshing or Loading and calls the listener, or
 * resets. setState is the single place the state changes, and it tells header and footer of every
 * change. onLayout reads mSpinner to place the three children. finishRefresh and finishLoadMore
 * each end a run only in their own states, then reset after a delay the header or footer returns.
 */
package cn.mivatro.uilib.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.mivatro.uilib.smartrefresh.api.RefreshFooter;
import cn.mivatro.uilib.smartrefresh.api.RefreshHeader;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.ScrollBoundaryDecider;
import cn.mivatro.uilib.smartrefresh.constant.RefreshState;
import cn.mivatro.uilib.smartrefresh.listener.OnLoadMoreListener;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;

/**
 * Pull-to-refresh and pull-up-to-load layout. Its children are a header (a RefreshHeader), the
 * content and a footer (a RefreshFooter), each optional but the content. Pulling the content
 * down while it stands at its top shows the header; let go past the header's height, the layout
 * refreshes (OnRefreshListener) until finishRefresh(). Pulling up at the bottom does the same with
 * the footer and OnLoadMoreListener / finishLoadMore(). Refreshing is on by default, loading more
 * is off until setEnableLoadMore(true).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** The finger moves this many times as far as the content. */
    private static final float DRAG_RATE = 0.5f;

    /**
     * The first child not taken as header or footer; a second RefreshHeader or RefreshFooter also
     * lands here if no content came before it.
     */
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private ScrollBoundaryDecider mBoundaryDecider;
    private RefreshState mState = RefreshState.None;
    /** How far the content is moved: positive down (header shown), negative up (footer shown). */
    private int mSpinner;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Each child is taken as the header, the footer or the content, as it is added (inflated or not). */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader && mHeader == null) {
            mHeader = (RefreshHeader) child;
        } else if (child instanceof RefreshFooter && mFooter == null) {
            mFooter = (RefreshFooter) child;
        } else if (mContent == null) {
            mContent = child;
        }
    }

    public RefreshState getState() {
        return mState;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        // Same-state calls are dropped, so moveSpinner can set a state on every move and header
        // and footer still hear of each change once.
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                // Only the content gets the layout's height spec; header and footer get an
                // unspecified one and measure to their wanted height, which is how far a pull must
                // go.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Without an exact height the content decides: AT_MOST 800 with content 500 gives 500,
            // as does UNSPECIFIED.
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, contentHeight) : contentHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null && mContent.getVisibility() != GONE) {
            // The content keeps the full height, shifted by mSpinner: 60 moves it 60 px down, -60
            // moves it 60 px up.
            mContent.layout(0, mSpinner, width, mSpinner + height);
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            int h = header.getMeasuredHeight();
            // The header's bottom meets the content's top, so at spinner 0 it lies just above
            // view.
            header.layout(0, mSpinner - h, width, mSpinner);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            int h = footer.getMeasuredHeight();
            // The footer's top meets the content's bottom; a spinner of minus its height brings it
            // fully into view.
            footer.layout(0, height + mSpinner, width, height + mSpinner + h);
        }
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    private boolean contentAtTop() {
        // A set decider replaces the scroll check; without one, missing content counts as being at
        // its top.
        if (mBoundaryDecider != null) {
            return mBoundaryDecider.canRefresh(mContent);
        }
        return mContent == null || !mContent.canScrollVertically(-1);
    }

    private boolean contentAtBottom() {
        if (mBoundaryDecider != null) {
            return mBoundaryDecider.canLoadMore(mContent);
        }
        return mContent == null || !mContent.canScrollVertically(1);
    }

    private boolean busy() {
        // RefreshReleased and LoadReleased don't count, as release passes through them on the way
        // to the running state in the same call.
        return mState == RefreshState.Refreshing || mState == RefreshState.Loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (busy()) {
                    return false;
                }
                float dy = ev.getY() - mDownY;
                // Down past the slop needs refresh on and content at its top; up past it needs
                // load more on, more data and content at its bottom.
                if (dy > mTouchSlop && mEnableRefresh && contentAtTop()) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && contentAtBottom()) {
                    mDragging = true;
                }
                mLastY = ev.getY();
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (busy()) {
                    return false;
                }
                // Half the finger distance from the down point: 200 px down gives a spinner of
                // 100, and 200 px up gives -100.
                moveSpinner((int) ((ev.getY() - mDownY) * DRAG_RATE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Up and cancel are treated alike, so a cancelled pull past the threshold still
                // starts the run.
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveSpinner(int spinner) {
        if (spinner > 0 && mEnableRefresh) {
            // With a 100 px header, spinner 60 gives PullDownToRefresh and 120 gives
            // ReleaseToRefresh.
            setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && mEnableLoadMore && !mNoMoreData && contentAtBottom()) {
            setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            // Any other case pins the content at 0 and leaves the state as it was; release then
            // resets it unless it is a release state.
            spinner = 0;
        }
        mSpinner = spinner;
        requestLayout();
    }

    private void release() {
        // Only the two release states start work; a short pull resets, and a release while busy
        // leaves the running refresh or load as it is.
        if (mState == RefreshState.ReleaseToRefresh) {
            if (mHeader != null) {
                mHeader.onReleased(this, headerHeight(), headerHeight());
            }
            setState(RefreshState.RefreshReleased);
            // A longer pull is snapped back to exactly the header height.
            mSpinner = headerHeight();
            requestLayout();
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            if (mFooter != null) {
                mFooter.onReleased(this, footerHeight(), footerHeight());
            }
            setState(RefreshState.LoadReleased);
            mSpinner = -footerHeight();
            requestLayout();
            startLoadMore();
        } else if (!busy()) {
            reset();
        }
    }

    private void startRefresh() {
        if (mHeader != null) {
            // autoRefresh enters here directly, so the header may see None go straight to
            // Refreshing.
            mHeader.onStartAnimator(this, headerHeight(), headerHeight());
        }
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            // The state is already Refreshing, so a listener may call finishRefresh before
            // returning.
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (mFooter != null) {
            mFooter.onStartAnimator(this, footerHeight(), footerHeight());
        }
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        // The end of every path: spinner back to 0 and state to None, which header and footer are
        // told of.
        mSpinner = 0;
        setState(RefreshState.None);
        requestLayout();
    }

    /** Refreshes as if the header had been pulled down and let go. */
    public boolean autoRefresh() {
        // Refused, returning false, when refresh is off or a refresh or load is running.
        if (!mEnableRefresh || busy()) {
            return false;
        }
        mSpinner = headerHeight();
        requestLayout();
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Ignored unless a refresh is running or just released, so a second call, or a call during
        // a load, does nothing.
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased) {
            // The header returns the wait, in milliseconds, before the reset; with no header the
            // reset is posted with no delay.
            int delay = mHeader == null ? 0 : mHeader.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            finishAfter(delay);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading || mState == RefreshState.LoadReleased) {
            int delay = mFooter == null ? 0 : mFooter.onFinish(this, true);
            setState(RefreshState.LoadFinish);
            finishAfter(delay);
        }
        return this;
    }

    private void finishAfter(int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, delay);
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        // Blocks pull-up drags while true; the footer's return value is not used.
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // A listener turns load more on; passing null leaves the flag as it was.
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider boundary) {
        mBoundaryDecider = boundary;
        return this;
    }
}
