package cn.syrarel.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Download button of a single resource in the chapter download list, with the same states as
 * the section's button.
 */
public class DownloadRecourseItemButton extends DownloadRecourseButton {

    /**
     * These constructors only pass on to the parent's, which set the normal state.
     */
    public DownloadRecourseItemButton(Context context) {
        super(context);
    }

    public DownloadRecourseItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadRecourseItemButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
