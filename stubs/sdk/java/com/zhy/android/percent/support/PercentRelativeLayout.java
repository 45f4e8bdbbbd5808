/*
 * Stand-in for the percent-support layout library (com.zhy.android.percent.support), which can't
 * be had here: a plain RelativeLayout; sizes given in percent are not applied.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
