package cn.syrarel.yxy.model;

/**
 * A user's growth value and its title, as pushed (type 17) and shown in the Mine tab.
 */
public class Growth {
    /**
     * Observers of GrowthEvent receive this object as the update argument; MineFragment passes it
     * on to its view model.
     */
    private int growth;
    private String title;

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
