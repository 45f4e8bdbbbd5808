/*
 * Draws a row of page-indicator dots centered horizontally, filling the dot at mCurrentPage with
 * the highlight color and the rest with the background color. The radius defaults to 4dp and the
 * spacing to 20dp, and both colors are fixed in initView. Only setCurrentPage and update call
 * invalidate; the other setters just store values, so after changing them a caller must call
 * update to see the change.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.syrarel.yxy.util.MetrisUtil;

public class PageControlView extends View {

    private int mTotalPage;
    private int mCurrentPage;
    private float mRadius;
    private float mSpacing;
    private int mHighlightColor;
    private int mBackgroundColor;
    private Paint mPaint;

    private int mLearningColor;
    private int mFinishColor;

    public PageControlView(Context context) {
        super(context);
        initView(context);
    }

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PageControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);


        mRadius = MetrisUtil.dip2Pixel(context, 4);
        mSpacing = MetrisUtil.dip2Pixel(context, 20);
        mHighlightColor = Color.parseColor("#c92020");
        mBackgroundColor = Color.parseColor("#ffcec7");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float x = 0;
        if (mTotalPage > 0) {
            if (mTotalPage % 2 == 0) {
                // Gives the center of the first dot for an even count. With width 300, 4 pages,
                // radius 4 and spacing 20: 150 - 16 - 20 - 10 + 4 = 108, so the centers are 108,
                // 136, 164 and 192, symmetric about 150.
                x = getWidth() / 2 - ((mTotalPage / 2) * mRadius * 2) - (mTotalPage / 2 - 1) * mSpacing - mSpacing / 2 + mRadius;
            } else {
                // Odd count, with the middle dot on the center line. With width 300, 3 pages,
                // radius 4 and spacing 20: 150 - 8 - 20 = 122, so the centers are 122, 150 and
                // 178.
                x = getWidth() / 2 - (mTotalPage / 2) * mRadius * 2 - (mTotalPage / 2) * mSpacing;
            }

            float y = getHeight() / 2f;
            for (int i = 0; i < mTotalPage; i++) {
                // A current page outside 0 to mTotalPage - 1 leaves every dot in the background
                // color.
                if (i == mCurrentPage) {
                    mPaint.setColor(mHighlightColor);
                    canvas.drawCircle(x, y, mRadius, mPaint);
                } else {
                    mPaint.setColor(mBackgroundColor);
                    canvas.drawCircle(x, y, mRadius, mPaint);
                }

                x += mRadius * 2 + mSpacing;

            }
        }

    }


    public void setCurrentPage(int currentPage) {
        if (mCurrentPage != currentPage) {
            mCurrentPage = currentPage;
            invalidate();
        }
    }

    /**
     * Stores the count without redrawing; a later update or page change draws it.
     */
    public void setTotalPage(int totalPage) {
        if (mTotalPage != totalPage) {
            mTotalPage = totalPage;
        }
    }

    public void setRadius(int radius) {
        if (mRadius != radius) {
            mRadius = radius;
        }
    }

    public void setSpacing(int spacing) {
        if (mSpacing != spacing) {
            mSpacing = spacing;
        }
    }

    public void setHighlightColor(int mHighlightColor) {
        if (this.mHighlightColor != mHighlightColor) {
            this.mHighlightColor = mHighlightColor;
        }
    }

    /**
     * Overrides View.setBackgroundColor without calling super, so it sets the color of inactive
     * dots, not the view's background.
     */
    @Override
    public void setBackgroundColor(int mBackgroundColor) {
        if (this.mBackgroundColor != mBackgroundColor) {
            this.mBackgroundColor = mBackgroundColor;
        }
    }

    public synchronized void update() {
        invalidate();
    }

}
