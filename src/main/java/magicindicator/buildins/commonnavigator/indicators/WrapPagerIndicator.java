/*
 * Keeps the position list from onPositionDataProvide and rebuilds its rectangle on every
 * onPageScrolled. It always uses the text bounds, widened by padding on each side, and spans the
 * middle half of its height. onDraw paints the rectangle with roundRadius corners.
 */
package magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A filled round rectangle behind the selected title's text; it slides along while the pager
 * scrolls.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * 8dp in pixels, added on both sides of the text.
     */
    private final int padding;
    /**
     * Defaults to 0, which draws square corners.
     */
    private float roundRadius;
    private List<PositionData> positions;

    public WrapPagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        padding = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Clamped into the list, so the last page uses itself as next and the rectangle stays put.
        PositionData current = positions.get(Math.min(positions.size() - 1, Math.max(0, position)));
        PositionData next = positions.get(Math.min(positions.size() - 1, Math.max(0, position + 1)));
        // Content 100..160, next 200..280, padding 24 and offset 0.5 give left 76+50=126 and right
        // 184+60=244.
        rect.left = current.mContentLeft - padding + (next.mContentLeft - current.mContentLeft) * positionOffset;
        rect.right = current.mContentRight + padding + (next.mContentRight - current.mContentRight) * positionOffset;
        // Height 80 gives top 20 and bottom 60.
        rect.top = getHeight() / 4f;
        rect.bottom = getHeight() * 3 / 4f;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }
}
