package services.activity.model;

import java.util.List;

/**
 * A classroom activity as a teacher sees it: publish status (1 draft, 2 published) and the class names.
 */
public class ClassRoomItemModelTeaDto extends ClassRoomItemModelDto {

    private int publishStatus;
    private List<String> classes;

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public List<String> getClasses() {
        return classes;
    }

    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

    /**
     * Only 1 counts as a draft. An unset value (0) is not a draft.
     */
    public boolean isDraft() {
        return publishStatus == 1;
    }

}
