/*
 * Connects a ViewPager to a MagicIndicator by registering a page-change listener that forwards
 * each of the three pager callbacks unchanged to the indicator.
 */
package magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 将ViewPager与MagicIndicator绑定到一起
 *
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // No listener is ever removed, so binding the same pair twice forwards every event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
