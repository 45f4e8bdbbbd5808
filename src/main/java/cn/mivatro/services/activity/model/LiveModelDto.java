/*
 * Live-session data: extends ActivityModelDto with a list of LiveItemModelDto items, returned as
 * stored and so possibly null.
 */
package cn.mivatro.services.activity.model;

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
