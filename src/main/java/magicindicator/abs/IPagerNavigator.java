package magicindicator.abs;

/**
 * What a MagicIndicator shows: told of the pager's scrolling and of being attached.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * CommonNavigator builds all its views here.
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
