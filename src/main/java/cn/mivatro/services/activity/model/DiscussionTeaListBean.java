/*
 * One discussion item as seen by a teacher: extends DiscussItemModelDto with an unread reply
 * count, participant and total counts, and the names of the classes involved.
 */
package cn.mivatro.services.activity.model;

public class DiscussionTeaListBean extends DiscussItemModelDto {

    //未读主题回复数(教师特用)
    private int unReadPostCount;

    /**
     * participantNum and totalNum are independent ints; nothing here keeps participantNum at or
     * below totalNum.
     */
    private int participantNum;

    private int totalNum;

    /**
     * A single string rather than a list, so any joining of several class names is done by whoever
     * fills it.
     */
    private String classNames;

    public int getUnReadPostCount() {
        return unReadPostCount;
    }

    public void setUnReadPostCount(int unReadPostCount) {
        this.unReadPostCount = unReadPostCount;
    }

    public int getParticipantNum() {
        return participantNum;
    }

    public void setParticipantNum(int participantNum) {
        this.participantNum = participantNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }
}
