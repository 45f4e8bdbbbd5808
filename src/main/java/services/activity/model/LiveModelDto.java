/*
 * Live-session page model wrapping a list of LiveItemModelDto entries. The list stays null until
 * setList is called.
 */
package services.activity.model;

import java.util.List;

public class LiveModelDto extends ActivityModelDto {

    private List<LiveItemModelDto> list;

    public List<LiveItemModelDto> getList() {
        return list;
    }

    public void setList(List<LiveItemModelDto> list) {
        this.list = list;
    }
}
