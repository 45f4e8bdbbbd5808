/*
 * Receives the title bounds through onPositionDataProvide. On each onPageScrolled it computes a
 * rectangle lineHeight tall at its bottom edge, placed between the current and next title by the
 * scroll offset, then invalidates. onDraw only paints that rectangle, with corners of half the
 * line height. Until position data arrives, the rectangle stays empty.
 */
package magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A line at the bottom under the selected title, as wide as the title (MODE_MATCH_EDGE) or as its
 * text (MODE_WRAP_CONTENT); it slides along while the pager scrolls.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final float lineHeight;
    private int mode = MODE_MATCH_EDGE;
    /**
     * Optional per-page colours, chosen by page index modulo their count; when null or empty, the
     * paint keeps its colour.
     */
    private List<Integer> colors;
    private List<PositionData> positions;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // 3dp in pixels, e.g. 9px at density 3.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        if (colors != null && !colors.isEmpty()) {
            // For example, three colours on page 4 use colours.get(1); Math.abs keeps the index
            // non-negative.
            paint.setColor(colors.get(Math.abs(position) % colors.size()));
        }
        // Both indexes are clamped into the list, so on the last page current and next are the
        // same title and the line does not move.
        PositionData current = positions.get(Math.min(positions.size() - 1, Math.max(0, position)));
        PositionData next = positions.get(Math.min(positions.size() - 1, Math.max(0, position + 1)));
        float left = mode == MODE_WRAP_CONTENT ? current.mContentLeft : current.mLeft;
        float right = mode == MODE_WRAP_CONTENT ? current.mContentRight : current.mRight;
        float nextLeft = mode == MODE_WRAP_CONTENT ? next.mContentLeft : next.mLeft;
        float nextRight = mode == MODE_WRAP_CONTENT ? next.mContentRight : next.mRight;
        // Linear interpolation: left 0, next left 200 and offset 0.25 give 50.
        line.left = left + (nextLeft - left) * positionOffset;
        line.right = right + (nextRight - right) * positionOffset;
        // Anchored to the view's bottom edge using its current height.
        line.bottom = getHeight();
        line.top = getHeight() - lineHeight;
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
        // Keeps the caller's list by reference, so later refills of that list are seen here.
        positions = dataList;
    }
}
