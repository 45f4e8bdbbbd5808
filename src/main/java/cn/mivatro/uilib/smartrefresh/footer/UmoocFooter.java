/*
 * Shows a GIF spinner as a load-more footer by inflating a layout that holds one GifImageView.
 * State changes drive the animation: None and PullDownToRefresh reload the pull image and stop it,
 * Loading starts it, and the other states only log. The GifDrawable is cached in a field and
 * re-read from the view each time the image is replaced, so start, stop and recycle act on the
 * drawable now shown. Detaching from the window recycles it.
 */
package cn.mivatro.uilib.smartrefresh.footer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.smartrefresh.api.RefreshFooter;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.constant.RefreshState;
import cn.mivatro.uilib.smartrefresh.internal.InternalAbstract;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 自定义footer
 * Progress
 */
public class UmoocFooter extends InternalAbstract implements RefreshFooter {

    /**
     * Returned from onFinish whatever the success flag, 300 by default.
     */
    protected int mFinishDuration = 300;
    protected GifImageView mProgressView;
    private GifDrawable gifDrawable;



    public UmoocFooter(Context context) {
        this(context, null);
    }

    public UmoocFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UmoocFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.umooc_footer_layout, this);

        mProgressView = findViewById(R.id.progress_img);
        mProgressView.setImageResource(R.drawable.loading_pull);

        // The cast needs the resource to decode as a GIF; any other drawable type throws
        // ClassCastException here.
        gifDrawable = (GifDrawable) mProgressView.getDrawable();

    }


    public static LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling frees the GIF's native frame memory, so this drawable cannot be drawn or
        // started afterwards.
        gifDrawable.recycle();
        Log.i("gifDrawable", "======onDetachedFromWindow========");
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        Log.i("gifDrawable", "======onStartAnimator========");
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onReleased(refreshLayout, height, maxDragHeight);
        // Forwards to onStartAnimator, which here only logs.
        onStartAnimator(refreshLayout, height, maxDragHeight);
        Log.i("gifDrawable", "======onReleased========");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return mFinishDuration;
    }

    /**
     * 设置进度条驱动
     */
    public UmoocFooter setProgressDrawable(Drawable drawable) {
        mProgressView.setImageDrawable(drawable);
        // Re-read after replacing the image so the cached field matches the view; otherwise later
        // start or stop calls would act on the old drawable.
        gifDrawable = (GifDrawable) mProgressView.getDrawable();
        return self();
    }
    /**
     * 设置进度条驱动
     */
    public UmoocFooter setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        gifDrawable = (GifDrawable) mProgressView.getDrawable();
        return self();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                // Reloading the resource gives a fresh drawable, which is then stopped so it shows
                // its first frame until Loading.
                mProgressView.setImageResource(R.drawable.loading_pull);
                gifDrawable = (GifDrawable) mProgressView.getDrawable();
                gifDrawable.stop();
                Log.i("gifDrawable", "======PullDownToRefresh========");
                break;
            case ReleaseToRefresh:
                Log.i("gifDrawable", "======ReleaseToRefresh========");
                break;
            case ReleaseToTwoLevel:
                Log.i("gifDrawable", "======ReleaseToTwoLevel========");
                break;
            // No break here, so Refreshing also logs the RefreshReleased line.
            case Refreshing:
                Log.i("gifDrawable", "======Refreshing========");
            case RefreshReleased:
                Log.i("gifDrawable", "======RefreshReleased========");
                break;
            case Loading:
                Log.i("gifDrawable", "=====Loading========");
                // Starts whichever drawable was last cached, such as the one loaded on None or
                // PullDownToRefresh.
                gifDrawable.start();
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The flag is ignored and false is always returned.
        return false;
    }

    /**
     * Returns this typed as UmoocFooter so the setters can be chained.
     */
    protected UmoocFooter self() {
        return this;
    }
}
