/*
 * A pager title that, on top of its parent's color transition, scales itself between mMinScale and
 * full size as its page is entered or left.
 */
package cn.syrarel.yxy.view;

import android.content.Context;

import magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale when the page is fully out of view. The default of 0.75 means 75% size.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Interpolates linearly from mMinScale up to 1: an enterPercent of 0 gives 0.75, 0.5 gives
        // 0.875 and 1 gives 1.0.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Goes the other way, from 1 down to mMinScale: a leavePercent of 0.5 gives 0.875 and 1
        // gives 0.75.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * Applies from the next onEnter or onLeave call; the current scale stays as it is.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
