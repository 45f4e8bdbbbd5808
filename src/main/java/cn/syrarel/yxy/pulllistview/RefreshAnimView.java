/*
 * Draws a gray stroked arc whose sweep follows a progress value set from outside; the arc starts
 * at the top and runs clockwise, so 0 draws nothing and 1 draws a full ring.
 */
package cn.syrarel.yxy.pulllistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pull-to-refresh indicator: an arc that closes into a circle as the list is pulled (progress
 * 0 to 1).
 */
public class RefreshAnimView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float currentProgress;

    public RefreshAnimView(Context context) {
        this(context, null);
    }

    public RefreshAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2dp in pixels, e.g. 2 × 3.0 = 6px on a screen of density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void setCurrentProgress(float currentProgress) {
        // Only stores the value; the arc changes at the next onDraw.
        this.currentProgress = currentProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke is not clipped at the view's edges,
        // e.g. 3px on each side for a 6px stroke.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is twelve o'clock; progress 0.25 sweeps 90 degrees to three o'clock, and
        // false draws no lines to the centre.
        canvas.drawArc(oval, -90, 360 * currentProgress, false, paint);
    }
}
