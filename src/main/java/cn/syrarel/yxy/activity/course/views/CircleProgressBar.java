/*
 * Draws a thin ring: a faint full circle as the track, with a yellow arc over it for a progress
 * value from 0 to 100, starting at the top and running clockwise. setProgress stores the value and
 * requests a redraw.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.syrarel.yxy.R;

public class CircleProgressBar extends View {
    private Paint paint;//圆环的画笔
    private Paint secandPaint;//圆环的画笔
    private int progrssBar;//进度条
    /**
     * Android arc angles start at 3 o'clock and grow clockwise, so 270 is 12 o'clock.
     */
    private final int TOP=270;//圆环起点


    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progrssBar){
        this.progrssBar=progrssBar;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint=new Paint();
        secandPaint=new Paint();
        secandPaint.setColor(Color.parseColor("#11666666"));


        paint.setStrokeWidth(3);
        secandPaint.setStrokeWidth(3);
        int center=getWidth()/2;//获取圆心

        paint.setAntiAlias(true);//消除锯齿
        paint.setStyle(Paint.Style.STROKE);//设置空心
        secandPaint.setAntiAlias(true);//消除锯齿
        secandPaint.setStyle(Paint.Style.STROKE);//设置空心

        paint.setColor(getResources().getColor(R.color.yellow));//设置进度颜色

        // The square bounds come from the width alone and are inset by 1 pixel on each side; the
        // view's height is not used.
        RectF oval=new RectF(center-(getWidth()/2)+1,center-(getWidth()/2)+1,center+(getWidth()/2)-1,center+getWidth()/2-1);//用于设置定义的圆的大小

        canvas.drawArc(oval,TOP,360,false,secandPaint);
        // Integer math: progress 25 gives 360*25/100 = 90 degrees and 33 gives 118; values above
        // 100 sweep past a full turn.
        canvas.drawArc(oval,TOP,360*progrssBar/100,false,paint);//根据进度画圆弧
    }
}
