/*
 * setRatio stores the factor and asks for a new layout. onMeasure lets the ImageView measure as
 * usual and then, for a positive ratio, replaces the height with the measured width times the
 * ratio. The parent's height limit is not applied to that derived height.
 */
package cn.mivatro.uilib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose height follows its width: height = width × ratio (ratio 0 keeps the normal size). */
public class RatioImageView extends AppCompatImageView {

    /**
     * 0 by default, so the view measures normally until setRatio gives a positive value.
     */
    private float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            // The cast truncates: width 300 with ratio 0.75 gives 225, and width 301 also gives
            // 225 (225.75).
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
