package services.activity;

import java.util.List;

/**
 * Which activity types the course shows: the type ids listed in show.
 */
public class ShowListModel {

    private List<Integer> show;

    public List<Integer> getShow() {
        return show;
    }

    public void setShow(List<Integer> show) {
        this.show = show;
    }

    /**
     * Whether the activity type with this id is listed, e.g. 6 for live lessons.
     */
    public boolean isShow(int type) {
        // A null list counts as nothing shown. contains matches the boxed Integer by value.
        return show != null && show.contains(type);
    }

}
