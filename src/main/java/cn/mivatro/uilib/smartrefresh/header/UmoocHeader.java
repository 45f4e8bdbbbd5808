/*
 * Shows a GIF in a pull-to-refresh header and starts or stops it as the refresh state changes. The
 * constructor inflates the header layout, loads the pull GIF and caches its GifDrawable in a
 * field. The setters and onStateChanged refresh that field whenever the image changes, so start
 * and stop act on the drawable now shown. onFinish reports a fixed duration, and detaching from
 * the window recycles the current drawable.
 */
package cn.mivatro.uilib.smartrefresh.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.smartrefresh.api.RefreshHeader;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.constant.RefreshState;
import cn.mivatro.uilib.smartrefresh.internal.InternalAbstract;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings({"unused"})
public class UmoocHeader extends InternalAbstract implements RefreshHeader {

    protected GifImageView mProgressView;
    // Returned unchanged by onFinish for both success and failure; 300 unless a subclass changes
    // it.
    protected int mFinishDuration = 300;

    // Cached cast of the image view's current drawable, re-read after each image change made in
    // this class.
    private GifDrawable gifDrawable;

    public UmoocHeader(Context context) {
        this(context, null);
    }

    public UmoocHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // The one- and two-argument constructors delegate here with null attributes and style 0.
    public UmoocHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.umooc_header_layout, this);
        mProgressView = findViewById(R.id.progress_img);
        mProgressView.setImageResource(R.drawable.loading_pull);
        // The loading_pull resource must load as a GifDrawable through GifImageView, otherwise
        // this cast throws ClassCastException.
        gifDrawable = (GifDrawable) mProgressView.getDrawable();
    }

    // Static helper that gets the inflater through the system service; the constructor uses
    // LayoutInflater.from instead.
    public static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the current GIF's frame buffers when the header leaves the window; the drawable
        // cannot play afterwards.
        gifDrawable.recycle();
        Log.i("gifDrawable", "======onDetachedFromWindow========");
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        Log.i("gifDrawable", "======onStartAnimator========");
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
        super.onReleased(layout, height, maxDragHeight);
        Log.i("gifDrawable", "======onReleased========");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return mFinishDuration;
    }

    /**
     * 设置进度View
     */
    public UmoocHeader setProgressDrawable(Drawable drawable) {
        mProgressView.setImageDrawable(drawable);
        // Re-reading the drawable keeps the state-driven start and stop working on the new image;
        // a drawable that is not a GifDrawable makes this cast fail.
        gifDrawable = (GifDrawable) mProgressView.getDrawable();
        return self();
    }

    public UmoocHeader setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        gifDrawable = (GifDrawable) mProgressView.getDrawable();
        return self();
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
            case None:
                // Reloading the resource resets the header to its pull image, and the new drawable
                // is stopped so it holds a still frame while dragging or after reset.
                mProgressView.setImageResource(R.drawable.loading_pull);
                gifDrawable = (GifDrawable) mProgressView.getDrawable();
                gifDrawable.stop();
                Log.i("gifDrawable", "======PullDownToRefresh========");
                break;
            case ReleaseToRefresh:
                Log.i("gifDrawable", "======ReleaseToRefresh========");
                break;
            case Refreshing:
                // Playback starts only once refreshing begins; execution continues into the
                // RefreshReleased case, so both messages are logged.
                gifDrawable.start();
                Log.i("gifDrawable", "======Refreshing========");
            case RefreshReleased:
                Log.i("gifDrawable", "======RefreshReleased========");
                break;

            case ReleaseToTwoLevel:
                Log.i("gifDrawable", "======ReleaseToTwoLevel========");
                break;
            case Loading:
                Log.i("gifDrawable", "=====Loading========");

                break;
        }
    }

    // Returns this typed as UmoocHeader so the setters can be chained.
    protected UmoocHeader self() {
        return this;
    }
}
