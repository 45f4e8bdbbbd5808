/*
 * Draws a progress ring inside the padding: a full grey circle, then an arc from the top,
 * clockwise, covering the share of 360 degrees that the clamped progress gives.
 */
package cn.syrarel.yxy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a progress of 0 to 100: a grey track and an arc in the progress colour.
 */
public class AnimationProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public AnimationProgressView(Context context) {
        this(context, null);
    }

    public AnimationProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke of 3 dp, so 9 px at density 3.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 draws a full ring and -5 none.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCricleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole line inside the padding, since a stroke is
        // centred on the oval's edge.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starting at -90 puts zero at the top; a progress of 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
    }
}
