/*
 * mOffset is the one value linking touch and layout: the touch methods set it from the finger's
 * distance and call requestLayout, and onLayout shifts the content down by it with the header
 * placed right above. A gesture is claimed only after a downward move past the touch slop that
 * canPull allows, which asks the PtrHandler. While mRefreshing is set, neither touch method acts,
 * until refreshComplete resets it and the offset.
 */
package cn.mivatro.uilib.pulltorefreshlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A layout of a header and one content view. Pulling the content down, when the PtrHandler says
 * it may refresh, moves it down and shows the header above it; let go past the header's height,
 * the layout refreshes (PtrHandler.onRefreshBegin) with the header shown, until refreshComplete().
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * A 170 px pull moves the content 100 px.
     */
    private static final float RESISTANCE = 1.7f;

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    private int mOffset;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private final int mTouchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        // The old header is removed first, keeping a single header child.
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getContentView() {
        // Once found it is cached: the first child that is not the header; while there is none the
        // result is null and the search runs again on the next call.
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void refreshComplete() {
        mRefreshing = false;
        mOffset = 0;
        requestLayout();
    }

    private int headerHeight() {
        // Measured height, so it is 0 until a measure pass has run.
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                // An unspecified height lets the header measure to its full wanted height, which
                // is the offset needed to refresh.
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mHeaderView != null) {
            // Its bottom edge meets the content's top: at offset 0 it lies just above view, and at
            // offset 80 with an 80 px header it fills 0 to 80.
            mHeaderView.layout(0, mOffset - headerHeight(), width, mOffset);
        }
        View content = getContentView();
        if (content != null) {
            // The content keeps the full height, so its lower part slides past the bottom edge
            // while shifted.
            content.layout(0, mOffset, width, mOffset + height);
        }
    }

    private boolean canPull() {
        View content = getContentView();
        return content != null && mPtrHandler != null && mPtrHandler.checkCanDoRefresh(this, content, mHeaderView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // From the move on which this turns true, the rest of the gesture goes to
                // onTouchEvent.
                if (ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = Math.max(0, (int) ((ev.getY() - mDownY) / RESISTANCE));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // With an 80 px header, offset 100 refreshes and 60 springs back; mOffset > 0
                // stops a zero-height header from refreshing on a pull of nothing.
                if (mOffset >= headerHeight() && mOffset > 0) {
                    mRefreshing = true;
                    mOffset = headerHeight();
                    requestLayout();
                    if (mPtrHandler != null) {
                        // Touches stay ignored until refreshComplete is called.
                        mPtrHandler.onRefreshBegin(this);
                    }
                } else {
                    mOffset = 0;
                    requestLayout();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
