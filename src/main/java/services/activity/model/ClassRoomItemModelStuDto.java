package services.activity.model;

/**
 * A classroom activity as a student sees it; status is its publish status.
 */
public class ClassRoomItemModelStuDto extends ClassRoomItemModelDto {

    /**
     * For the student this is the publish status. The teacher's model keeps it in publishStatus
     * instead.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
