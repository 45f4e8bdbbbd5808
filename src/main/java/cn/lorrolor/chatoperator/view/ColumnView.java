package cn.lorrolor.chatoperator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the moving bars shown while speech is recognised (no speech engine in this build): an empty view. */
public class ColumnView extends View {
    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * start and stop do nothing, so they may be called in any order and any number of times.
     */
    public void start() {
    }

    public void stop() {
    }
}
