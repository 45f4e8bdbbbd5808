/*
 * Holds one row of the live lesson list: room, status, anchor, begin time and the classes taking
 * part. It adds these to the inherited startTime and has no logic.
 */
package services.activity.model;

import java.util.List;

/**
 * One live lesson row; beginDate in milliseconds.
 */
public class LiveItemModelDto extends ActivityModelItemDto {

    private int id;
    private int roomId;
    private int status;
    /**
     * A single class name kept next to classList; both are stored and nothing keeps them
     * consistent.
     */
    private String className;
    private String anchorName;
    /**
     * Separate from the inherited startTime; the two are set independently.
     */
    private long beginDate;
    /**
     * Holds ClassListBean objects rather than plain strings, so read names through getClassName;
     * null unless set.
     */
    private List<ClassListBean> classList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    /**
     * Wraps each class as an object with only a name, as the server delivers it.
     */
    public static class ClassListBean {

        private String className;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

}
