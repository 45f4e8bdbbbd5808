package magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * The mark under (or behind) the selected title; it follows the pager's scrolling.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called on each navigator layout with one entry for each title, in title order.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
