/*
 * One discussion row as a teacher sees it, adding unread posts, participants out of a total, and
 * class names on top of DiscussItemModelDto.
 */
package services.activity.model;

public class DiscussionTeaListBean extends DiscussItemModelDto{


    private int unReadPostCount;
    /**
     * Nothing here checks that participantNum stays at or below totalNum. totalNum may be 0, so a
     * ratio built from the two must guard against division by zero.
     */
    private int participantNum;
    private int totalNum;
    /**
     * All class names are held in one String, not a list.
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
