/*
 * Wraps the course's teachers in a single list that stays null until set.
 */
package services.activity.model;

import java.util.List;

/**
 * The teaching team of a course.
 */
public class TeachingTeamListDto {

    private List<TeachingTeamTeaDto> list;

    public List<TeachingTeamTeaDto> getList() {
        return list;
    }

    public void setList(List<TeachingTeamTeaDto> list) {
        this.list = list;
    }

}
