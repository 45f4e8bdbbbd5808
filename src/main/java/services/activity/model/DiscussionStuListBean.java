/*
 * One discussion row as a student sees it, adding the student's post count, unread count and a
 * state on top of DiscussItemModelDto.
 */
package services.activity.model;

public class DiscussionStuListBean extends DiscussItemModelDto{


    /**
     * Values for state, declared out of numeric order: 1 not started, 2 in progress, 3 ended.
     * These match the numbers of ClassRoomItemModelDto's TIME_STATUS constants.
     */
    public static final int STATUS_IN_PROGRESS =2;
    public static final int STATUS_NOT_START =1;
    public static final int STATUS_END =3;

    private int myPostCount;
    private int myUnReadPostCount;
    private int state;

    public int getMyPostCount() {
        return myPostCount;
    }

    public void setMyPostCount(int myPostCount) {
        this.myPostCount = myPostCount;
    }

    public int getMyUnReadPostCount() {
        return myUnReadPostCount;
    }

    public void setMyUnReadPostCount(int myUnReadPostCount) {
        this.myUnReadPostCount = myUnReadPostCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
