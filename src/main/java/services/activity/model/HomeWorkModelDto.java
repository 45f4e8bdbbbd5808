/*
 * Homework page model holding a list of HomeWorkModel entries.
 */
package services.activity.model;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkModelDto extends ActivityModelDto {

    private List<HomeWorkModel> homeworkList;

    public List<HomeWorkModel> getHomeworkList() {
        // The getter lazily creates and stores an empty list, so it never returns null and items
        // added to the returned list stay in this object. A null passed to setHomeworkList is
        // replaced on the next get.
        if(homeworkList == null){
            homeworkList = new ArrayList<>();
        }
        return homeworkList;
    }

    public void setHomeworkList(List<HomeWorkModel> homeworkList) {
        this.homeworkList = homeworkList;
    }

}
