/*
 * Draws a ring progress indicator: a faint full circle as the track, with a yellow arc over it
 * that starts at the top and covers the given percentage.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.syrarel.yxy.R;

public class CircleProgressBar extends View {

    private Paint paint;
    private Paint secandPaint;
    private int progrssBar;

    /**
     * On a canvas, angles are measured clockwise from 3 o'clock, so 270 puts the start of both
     * arcs at 12 o'clock.
     */
    private final int TOP = 270;


    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The progress is a percentage from 0 to 100; invalidate schedules onDraw to redraw the arc.
     */
    public void setProgress(int progress) {
        this.progrssBar = progress;
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint = new Paint();
        secandPaint = new Paint();

        secandPaint.setColor(Color.parseColor("#11666666"));
        paint.setStrokeWidth(3);
        secandPaint.setStrokeWidth(3);

        // Half the view's width; the ring is sized from the width only, and the height is not
        // used.
        int mWidth = this.getWidth() / 2;//参考Canvas 的坐标系

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        secandPaint.setAntiAlias(true);
        secandPaint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.yellow));

        // For a width of 100, mWidth is 50, so the oval is (1, 1, 99, 99); the 1px inset keeps the
        // 3px stroke from being clipped at the edges.
        RectF oval = new RectF(mWidth - getWidth() / 2 + 1, mWidth - getWidth() / 2 + 1,
                getWidth() / 2 + mWidth - 1, mWidth + this.getWidth() / 2 - 1);
        canvas.drawArc(oval, TOP, 360, false, secandPaint);
        // The sweep uses integer maths: 25 gives 25*360/100 = 90 degrees, a quarter ring.
        canvas.drawArc(oval, TOP, progrssBar * 360 / 100, false, paint);

    }
}
