/*
 * Student-side discussion data: extends DiscussModelDto with five per-user counters and a list of
 * student discussion items, each stored exactly as set with no checks or derived values.
 */
package cn.mivatro.services.activity.model;

import java.util.List;

public class DiscussModelStuDto extends DiscussModelDto {
    /*答疑总数*/
    private int discussoinNum;
    /*我的发帖数*/
    private int myPostNum;
    /* 回复我的帖子数 */
    private int replyMineNum;
    /* 评论我的帖子数 */
    private int ratingMineNum;
    //我的评论数
    private int myratingNum;

    /**
     * Holds DiscussionStuListBean items, which carry per-discussion post counts and a state code;
     * the getter returns null until the setter has run.
     */
    private List<DiscussionStuListBean> studentForumDiscussionList;

    /**
     * The accessor names keep the field spelling discussoinNum, so the bean property seen through
     * reflection is discussoinNum; renaming this pair changes that property name.
     */
    public int getDiscussoinNum() {
        return discussoinNum;
    }

    public void setDiscussoinNum(int discussoinNum) {
        this.discussoinNum = discussoinNum;
    }

    public int getMyPostNum() {
        return myPostNum;
    }

    public void setMyPostNum(int myPostNum) {
        this.myPostNum = myPostNum;
    }

    public int getReplyMineNum() {
        return replyMineNum;
    }

    public void setReplyMineNum(int replyMineNum) {
        this.replyMineNum = replyMineNum;
    }

    public int getRatingMineNum() {
        return ratingMineNum;
    }

    public void setRatingMineNum(int ratingMineNum) {
        this.ratingMineNum = ratingMineNum;
    }

    public int getMyratingNum() {
        return myratingNum;
    }

    public void setMyratingNum(int myratingNum) {
        this.myratingNum = myratingNum;
    }

    public List<DiscussionStuListBean> getStudentForumDiscussionList() {
        return studentForumDiscussionList;
    }

    public void setStudentForumDiscussionList(List<DiscussionStuListBean> studentForumDiscussionList) {
        this.studentForumDiscussionList = studentForumDiscussionList;
    }
}
