/*
 * One non-course activity row, adding a room id, score type, a relationType/relationId pair and a
 * peer review time to ActivityDTOListBean.
 */
package services.activity.model;

public class OtherActivityDTOListBean extends ActivityDTOListBean{

    /**
     * Codes 1 to 12 for relationType. Codes 1 to 3 share their numbers with
     * ClassRoomItemModelDto's attendance, vote and answer codes. There, 4 and 5 are choose and
     * grade, while here 4 and 5 are work kinds and choose and grade are 10 and 11, so a code read
     * from one class can't be looked up in the other.
     */
    public static final int SIGN =1;
    public static final int VOTE =2;
    public static final int ASKANDANSWER =3;

    public static final int WORK =4;
    public static final int WORK_GROUP =5;

    public static final int TEST =6;//测试
    public static final int LIVE =7;
    public static final int EXAM =8;
    public static final int DISCUSS =9;//讨论
    public static final int CHOOSE =10;
    public static final int GRADE =11;
    public static final int WEIKE =12;

    private int roomId;
    private int scoreType;
    private int relationType;
    private int relationId;
    /**
     * Unlike the int fields, this one is a long. No unit is fixed here, and it is 0 when never
     * set.
     */
    private long peerReviewDate;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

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
