/*
 * Gives itself a white rounded background built in code and sets an elevation. The shadow follows
 * the rounded outline that this background provides.
 */
package cn.mivatro.uilib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A white card with rounded corners that casts a shadow while it is marked as shadowed. */
public class ShadowAngleLayout extends FrameLayout {

    /**
     * Starts true and the constructor applies it, so a new layout is shadowed.
     */
    private boolean isShadowed = true;

    public ShadowAngleLayout(Context context) {
        this(context, null);
    }

    public ShadowAngleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowAngleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // 8 dp in pixels: 8 × density, e.g. 24 px at density 3.
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setIsShadowed(true);
    }

    public void setIsShadowed(boolean isShadowed) {
        this.isShadowed = isShadowed;
        // 4 dp of elevation while shadowed, e.g. 12 px at density 3; 0 removes the shadow.
        setElevation(isShadowed ? 4 * getResources().getDisplayMetrics().density : 0);
    }

    public boolean isShadowed() {
        return isShadowed;
    }
}
