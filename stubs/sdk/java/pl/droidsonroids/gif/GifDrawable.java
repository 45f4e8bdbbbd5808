/*
 * Stand-in for android-gif-drawable, whose GIF decoder is native code that can't run here: the
 * drawable shows the image's first frame (decoded by the platform) and keeps the running and
 * recycled states that the app starts, stops and reads.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class GifDrawable extends Drawable implements Animatable {

    private Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean running;
    private boolean recycled;

    /**
     * A missing or undecodable image gives a blank 1x1 frame here; the library's constructor
     * throws instead.
     */
    public GifDrawable(Resources res, int id) {
        frame = BitmapFactory.decodeResource(res, id);
        if (frame == null) {
            frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public void start() {
        if (!recycled) {
            running = true;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Frees the frame; the drawable can't be shown or started afterwards. */
    public void recycle() {
        running = false;
        recycled = true;
        frame.recycle();
    }

    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
