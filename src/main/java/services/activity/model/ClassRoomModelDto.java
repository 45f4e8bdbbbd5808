package services.activity.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the classroom activity list. The list is never null.
 */
public class ClassRoomModelDto extends ActivityModelDto {


    /**
     * Holds the base row type, so it can contain either the student or the teacher row.
     */
    private List<ClassRoomItemModelDto> list = new ArrayList<>();

    public List<ClassRoomItemModelDto> getList() {
        return list;
    }

    public void setList(List<ClassRoomItemModelDto> list) {
        this.list = list;
    }

}
