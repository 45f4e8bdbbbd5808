/*
 * An activity entry that is not a course activity: extends ActivityDTOListBean with a type code,
 * the id of the related item and a peer-review time value.
 */
package cn.mivatro.services.activity.model;

public class OtherActivityDTOListBean extends ActivityDTOListBean {

    /**
     * Codes for relationType; DISCUSS is 9 while EXAM is 8, so the codes do not follow declaration
     * order, and the setter does not check that a value is one of them.
     */
    public static final int SIGN = 1;//签到
    public static final int VOTE = 2;//投票
    public static final int ASKANDANSWER = 3;//答疑
    public static final int WORK = 4;
    public static final int DISCUSS = 9;
    public static final int WORK_GROUP = 5;//互评
    public static final int TEST = 6;//单元测试
    public static final int LIVE = 7;//直播
    public static final int EXAM = 8;//测评

    private int relationType;

    private int relationId;
    /**
     * Kept as a long with no unit conversion or default beyond zero in this class.
     */
    private long peerReviewDate;

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public long getPeerReviewDate() {
        return peerReviewDate;
    }

    public void setPeerReviewDate(long peerReviewDate) {
        this.peerReviewDate = peerReviewDate;
    }
}
