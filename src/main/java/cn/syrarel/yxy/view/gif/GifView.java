/*
 * Plays a GIF: a background thread calls postInvalidate about every 16 ms while drawing is set.
 * Each onDraw shows the frame for the time since the first draw, looping over the movie's duration
 * and stretched to the view's size. setGifImage replaces the movie and restarts the thread;
 * stopDrawThread or detaching from the window ends it.
 */
package cn.syrarel.yxy.view.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * Plays a GIF read from a stream: a drawing thread redraws the view about 60 times a second and
 * each draw shows the frame due at that moment, until stopDrawThread().
 */
public class GifView extends View {

    private static final long FRAME_INTERVAL = 16;

    private Movie movie;
    private long movieStart;
    /**
     * Written on the caller's thread and read by the drawing thread, hence volatile; clearing it
     * ends the loop after its current sleep.
     */
    private volatile boolean drawing;
    private Thread drawThread;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the GIF of the stream and starts playing it. */
    public void setGifImage(InputStream inputStream) {
        movie = Movie.decodeStream(inputStream);
        movieStart = 0;
        startDrawThread();
        requestLayout();
    }

    private void startDrawThread() {
        // Stopping first means a second setGifImage never leaves two threads posting redraws.
        stopDrawThread();
        drawing = true;
        drawThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (drawing) {
                    postInvalidate();
                    try {
                        Thread.sleep(FRAME_INTERVAL);
                    } catch (InterruptedException e) {
                        // stopDrawThread interrupts the sleep, so the thread ends at once instead
                        // of after another interval.
                        return;
                    }
                }
            }
        }, "GifView");
        drawThread.start();
    }

    public void stopDrawThread() {
        drawing = false;
        if (drawThread != null) {
            drawThread.interrupt();
            drawThread = null;
        }
    }

    public boolean isDrawing() {
        return drawing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null && movie.width() > 0) {
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Zero marks a movie not yet drawn, so the first draw after setGifImage becomes time zero
        // of playback.
        if (movieStart == 0) {
            movieStart = now;
        }
        // A GIF reporting no duration loops over 1000 ms, which also keeps the modulo off zero;
        // with a 1000 ms movie, 2500 ms after the start shows the frame at 500 ms.
        int duration = movie.duration() == 0 ? 1000 : movie.duration();
        movie.setTime((int) ((now - movieStart) % duration));
        // A 100x50 GIF in a 200x200 view is scaled by 2 across and 4 down.
        float scaleX = movie.width() > 0 ? (float) getWidth() / movie.width() : 1f;
        float scaleY = movie.height() > 0 ? (float) getHeight() / movie.height() : 1f;
        canvas.save();
        canvas.scale(scaleX, scaleY);
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopDrawThread();
    }
}
