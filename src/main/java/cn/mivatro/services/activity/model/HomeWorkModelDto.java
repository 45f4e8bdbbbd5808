/*
 * Homework data: extends ActivityModelDto with a list of HomeWorkModel items whose getter never
 * returns null.
 */
package cn.mivatro.services.activity.model;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkModelDto extends ActivityModelDto {

    private List<HomeWorkModel> homeworkList;

    public List<HomeWorkModel> getHomeworkList() {
        // Creates and keeps an empty list on the first read, so callers can add to the returned
        // list directly; setting null makes the next read create a fresh one.
        if (homeworkList == null) {
            homeworkList = new ArrayList<>();
        }
        return homeworkList;
    }

    public void setHomeworkList(List<HomeWorkModel> homeworkList) {
        this.homeworkList = homeworkList;
    }
}
