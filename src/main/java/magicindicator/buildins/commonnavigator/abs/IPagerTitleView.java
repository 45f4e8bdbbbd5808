package magicindicator.buildins.commonnavigator.abs;

/**
 * A title of the navigator: told when it is selected and how far the pager moves to or from it.
 */
public interface IPagerTitleView {

    /**
     * CommonNavigator calls onEnter with 1 before onSelected, and onLeave with 1 before
     * onDeselected.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes from 0 (selected) to 1 (left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes from 0 to 1 (selected). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
