/*
 * One discussion item as seen by a student: extends DiscussItemModelDto with the student's post
 * and unread counts and a state code whose expected values are the three STATUS_ constants.
 */
package cn.mivatro.services.activity.model;

public class DiscussionStuListBean extends DiscussItemModelDto {
    /*我的发帖数*/
    private int myPostCount;

    private int myUnReadPostCount;
    /**
     * Meant to hold STATUS_NOT_START, STATUS_IN_PROGRESS or STATUS_END; the setter takes any int
     * without checking.
     */
    private int state;

    public static final  int STATUS_NOT_START = 1;//未开始
    public static final  int STATUS_IN_PROGRESS = 2;//进行中
    public static final  int STATUS_END = 3;//已结束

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
