package cn.lorrolor.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The chat window's root: tells its listener when the soft keyboard takes (or gives back) a quarter of its height. */
public class CustomInsetsFrameLayout extends FrameLayout {
    /** Told whether the soft keyboard is shown. */
    public interface ViewChangeListener {
        void inputShow(boolean isShow);
    }

    private ViewChangeListener listener;

    public CustomInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewChaneListener(ViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh 0 is the first layout, not a keyboard. Only a change of more than a quarter counts,
        // e.g. from 2000 px the height must move by more than 500 px.
        if (listener != null && oldh != 0 && Math.abs(oldh - h) > oldh / 4) {
            // A shrinking height means the keyboard opened; a growing one means it closed.
            listener.inputShow(h < oldh);
        }
    }
}
