/*
 * Installs a UmoocHeader as the header of a PtrFrameLayout; the one- and two-argument constructors
 * chain to the three-argument one, so the header is set however the layout is created.
 */
package cn.mivatro.uilib.pulltorefreshlib;

import android.content.Context;
import android.util.AttributeSet;

import cn.mivatro.uilib.smartrefresh.header.UmoocHeader;

/** PtrFrameLayout with the app's pull header (the loading animation of UmoocHeader). */
public class UmoocHeadFrameLayout extends PtrFrameLayout {

    public UmoocHeadFrameLayout(Context context) {
        this(context, null);
    }

    public UmoocHeadFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UmoocHeadFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHeaderView(new UmoocHeader(context));
    }
}
