/*
 * Draws a vertical list of strings around a selected index and moves that index as the finger
 * drags. mCurrentSelected picks the centre entry, and mMoveLen is the drag offset not yet turned
 * into whole rows. onTouchEvent updates both, and onDraw lays the entries out from them, shrinking
 * and paling each by its distance from the centre. Lifting the finger snaps the offset to zero and
 * reports the centre text.
 */
package cn.mivatro.uilib.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.mivatro.uilib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器: shows the selected entry in the middle with its neighbours above and below, smaller
 * and paler. Dragging up or down moves the selection one entry per row height; on release the
 * listener is told the selected text.
 */
public class PickerView extends View {

    /**
     * Row height as a multiple of the smallest text size; with density 2 this gives 28 × 2.8 =
     * 78.4 px.
     */
    private static final float ROW_SCALE = 2.8f;

    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mLastDownY;
    private float mMoveLen;
    private onSelectListener mSelectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMaxTextSize = 20 * density;
        mMinTextSize = 14 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        mDataList = datas == null ? new ArrayList<String>() : datas;
        // Starts at the middle entry: 5 entries select index 2. An empty list gives 0, and
        // getSelected then returns null.
        mCurrentSelected = mDataList.size() / 2;
        invalidate();
    }

    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            invalidate();
        }
    }

    public String getSelected() {
        return mDataList.isEmpty() ? null : mDataList.get(mCurrentSelected);
    }

    private float rowHeight() {
        return mMinTextSize * ROW_SCALE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Rows drawn on each side of the centre: a 400 px view with 78.4 px rows gives (int)2.55 +
        // 1 = 3, so i runs from -3 to 3.
        int visible = (int) (getHeight() / rowHeight() / 2) + 1;
        for (int i = -visible; i <= visible; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float offset = i * rowHeight() + mMoveLen;
            // Size falls linearly with distance: at offset 78.4 in a 400 px view, scale = 1 −
            // 78.4/201 ≈ 0.61, so size ≈ 28 + 12 × 0.61 ≈ 35 px.
            float scale = Math.max(0f, 1f - Math.abs(offset) / (getHeight() / 2f + 1));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setColor(getResources().getColor(i == 0 ? R.color.text_main : R.color.text2));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // fm.top is negative and fm.bottom positive, so subtracting half their sum centres the
            // glyphs on centerY + offset.
            float baseline = centerY + offset - (fm.bottom + fm.top) / 2;
            canvas.drawText(mDataList.get(index), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // one row dragged down shows the entry before, one row up the entry after
                while (mMoveLen > rowHeight() / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    // Example: a 50 px drag down passes 39.2 px, selects the entry before and
                    // leaves −28.4 px, so the new centre entry is drawn just above the middle. At
                    // either end of the list the loop stops and the offset keeps growing.
                    mMoveLen -= rowHeight();
                }
                while (mMoveLen < -rowHeight() / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += rowHeight();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the remainder snaps the centre entry back to the middle.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && !mDataList.isEmpty()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
