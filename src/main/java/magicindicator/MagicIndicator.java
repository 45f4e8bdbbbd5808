/*
 * Hosts a pluggable pager navigator inside a FrameLayout and relays page-change callbacks to it.
 * The caller feeds those callbacks in, for example through ViewPagerHelper.bind. setNavigator
 * swaps the navigator, detaching the old one before the new one is added.
 */
package magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import magicindicator.abs.IPagerNavigator;

/**
 * 与ViewPager配合使用的指示器
 *
 */
public class MagicIndicator extends FrameLayout {
    
    /**
     * Null until setNavigator is called; while null, every page callback is dropped.
     */
    private IPagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 必须手动调用 ViewPager Listener
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        // Setting the same instance again does nothing, so it is not detached and re-added.
        if (mNavigator == navigator) {
            return;
        }
        if (mNavigator != null) {
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = navigator;
        removeAllViews();
        // A navigator that is not a View is still stored and gets page callbacks, but it is never
        // added as a child nor told it was attached.
        if (mNavigator instanceof View) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            addView((View) mNavigator, params);
            mNavigator.onAttachToMagicIndicator();
        }
    }
}
