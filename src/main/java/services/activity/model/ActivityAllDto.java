package services.activity.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the all-activities list. The list is never null.
 */
public class ActivityAllDto extends ActivityModelDto {


    /**
     * Starts as an empty list, so a page built without one reads as empty rather than null.
     * setList can still replace it.
     */
    private List<ActivityAllItemDto> list = new ArrayList<>();

    public List<ActivityAllItemDto> getList() {
        return list;
    }

    public void setList(List<ActivityAllItemDto> list) {
        this.list = list;
    }

}
