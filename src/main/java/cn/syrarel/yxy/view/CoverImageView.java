/*
 * Image view that can paint a rotated text ribbon across its top-left corner, drawn over the image
 * in onDraw. setText supplies the label, and setExpired switches the ribbon fill between an opaque
 * colour and a translucent one.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CoverImageView extends ImageView {

    private Paint mPaint;
    private boolean mExpired;
    private String mText;

    public CoverImageView (Context context) {
        super(context);
        initView();
    }

    public CoverImageView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CoverImageView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView () {
        mExpired = false;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Text size is in pixels, and the whole ribbon is sized from the measured bounds of the
        // text.
        mPaint.setTextSize(14f);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * Does not invalidate, so a new label appears on the next redraw; setExpired redraws only when
     * the flag actually changes.
     */
    public void setText (String text) {
        mText = text;
    }

    public void setExpired (boolean expired) {
        if(mExpired != expired) {
            mExpired = expired;
            invalidate();
        }
    }

    @Override
    protected void onDraw (Canvas canvas) {
        // If the image itself fails to draw, the error is printed and no ribbon is painted.
        try {
            super.onDraw(canvas);
        }catch(Exception e){
            e.printStackTrace();
            return;
        }
        if (mText == null) {
            return;
        }
        canvas.save();
        Rect bounds = new Rect();
        mPaint.getTextBounds(mText, 0, mText.length(), bounds);
        // After rotating -45 degrees about the origin, the path is a trapezoid. Its short top edge
        // sits just above the text and its long bottom edge reaches past it, so the band crosses
        // the corner. For text bounds of 40 by 10, it runs from (-24, 27) and (25, 27) down to
        // (43, 45) and (-42, 45), and the text baseline starts at (-20, 40).
        canvas.rotate(-45, 0f, 0f);
        if (!mExpired) mPaint.setColor(0xff008DC2); //蓝色
        else mPaint.setColor(0x9A000000); //半透明黑色
        Path path = new Path();
        path.moveTo(-bounds.width() / 2 - 4, bounds.width() / 2 + bounds.height() - 3);
        path.lineTo(bounds.width() / 2 + 5, bounds.width() / 2 + bounds.height() - 3);
        path.lineTo(bounds.width() / 2 + bounds.height() + 13, bounds.width() / 2 + bounds.height() * 2 + 5);
        path.lineTo(- bounds.width() / 2 - bounds.height() - 12, bounds.width() / 2 + bounds.height() * 2 + 5);
        path.close();
        canvas.drawPath(path, mPaint);
        // The same paint filled the ribbon, so it is reset to white before drawing the text.
        mPaint.setColor(0xffffffff);
        canvas.drawText(mText, -bounds.width() / 2, bounds.width() / 2 + bounds.height() * 2, mPaint);
        canvas.restore();
    }
}
