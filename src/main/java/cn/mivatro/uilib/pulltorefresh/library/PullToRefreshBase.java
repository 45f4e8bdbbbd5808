/*
 * Drives the pull header from the touch stream alone: onInterceptTouchEvent watches each gesture
 * and claims it once it is a downward pull at the top, and onTouchEvent then sets the header's
 * height from the finger's distance. On release it either holds the header open and calls the
 * listener, or collapses it. The header's layout height is the only record of how far the pull
 * got, and mRefreshing shuts out all touch handling until onRefreshComplete clears it. Both touch
 * methods share mInitialY as the start of the pull.
 */
package cn.mivatro.uilib.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mivatro.uilib.R;

/**
 * A vertical layout holding a pull header and a refreshable view (createRefreshableView). Pulling
 * the refreshable view down while it stands at its top shows the header with the pull label, past
 * the header's height with the release label; let go there, the layout refreshes: the header shows
 * the refreshing label and OnRefreshListener is called, until onRefreshComplete(). Children given
 * in XML go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Finger distance is divided by this, so a 112 px pull grows the header by 56 px.
     */
    private static final float FRICTION = 2.0f;

    private final TextView mHeader;
    /**
     * 56 dp in pixels, 112 px at density 2.0: the pull length that switches to the release label,
     * and the height a refreshing header is held at.
     */
    private final int mHeaderHeight;
    private final T mRefreshableView;
    private final int mTouchSlop;
    private CharSequence mPullLabel;
    private CharSequence mReleaseLabel;
    private CharSequence mRefreshingLabel;
    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullLabel = context.getString(R.string.uilib_pull_to_refresh);
        mReleaseLabel = context.getString(R.string.uilib_release_to_refresh);
        mRefreshingLabel = context.getString(R.string.uilib_refreshing);
        mHeaderHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        // super.addView skips this class's addView, which forwards children to the refreshable
        // view; the header starts at height 0, so it is hidden until pulled.
        super.addView(mHeader, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Runs inside the base constructor, before any field of the subclass is initialised.
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view stands at its top, so a pull down starts a refresh. */
    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads end in this one, so every child added after
        // construction, XML children included, goes into the refreshable view.
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    /**
     * Each call makes a new proxy that writes this layout's fields; a new label appears at the
     * next header text change, not on the header at once.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                mPullLabel = pullLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                mReleaseLabel = releaseLabel;
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                mRefreshingLabel = refreshingLabel;
            }

            @Override
            public void setTextColor(int colorRes) {
                mHeader.setTextColor(getResources().getColor(colorRes));
            }
        };
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public CharSequence getHeaderLabel() {
        return mHeader.getText();
    }

    /**
     * Clearing mRefreshing lets touches through again; the header collapses but keeps the
     * refreshing text until the next pull.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the touch slop with the view at its top is claimed;
                // anything else stays with the child.
                if (ev.getY() - mInitialY > mTouchSlop && isReadyForPullStart()) {
                    mBeingDragged = true;
                }
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the distance from the down point, never negative: 150 px below mInitialY
                // gives 75 px, and any point above it gives 0.
                int pulled = Math.max(0, (int) ((ev.getY() - mInitialY) / FRICTION));
                mHeader.setText(pulled >= mHeaderHeight ? mReleaseLabel : mPullLabel);
                setHeaderHeight(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                // The last move's height decides: with mHeaderHeight 112, a height of 120 starts a
                // refresh and is cut to 112, while 80 collapses to 0.
                if (mHeader.getLayoutParams().height >= mHeaderHeight) {
                    mRefreshing = true;
                    mHeader.setText(mRefreshingLabel);
                    setHeaderHeight(mHeaderHeight);
                    if (mOnRefreshListener != null) {
                        // mRefreshing is already set, so a listener may call onRefreshComplete
                        // before returning.
                        mOnRefreshListener.onRefresh(this);
                    }
                } else {
                    setHeaderHeight(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
