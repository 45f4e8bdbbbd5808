/*
 * Stand-in for the SwitchButton library (com.kyleduo.switchbutton), which can't be had here: a
 * CompoundButton that toggles on a tap and tints its track and thumb with the given colours.
 */
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Toggles only on a tap, and the thumb jumps from side to side, with no dragging or animation as
 * in the library.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backColor = 0xFFBDBDBD;
    private int thumbColor = 0xFFFFFFFF;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setBackColorRes(int colorRes) {
        backColor = getResources().getColor(colorRes);
        invalidate();
    }

    public void setThumbColorRes(int colorRes) {
        thumbColor = getResources().getColor(colorRes);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec), resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(backColor);
        paint.setAlpha(isChecked() ? 255 : 120);
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(thumbColor);
        paint.setAlpha(255);
        float cx = isChecked() ? w - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
    }
}
