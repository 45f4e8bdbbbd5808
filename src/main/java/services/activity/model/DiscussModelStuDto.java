/*
 * Student-side discussion page model that extends the empty DiscussModelDto. It holds per-student
 * counters (discussions, own posts, replies and ratings received, ratings given) plus the
 * discussion rows shown to that student.
 */
package services.activity.model;

import java.util.List;

public class DiscussModelStuDto extends DiscussModelDto{

  /**
   * The field and its accessors use the spelling discussoin, so the bean property is named
   * discussoinNum. Renaming any of them changes that property name.
   */
  private int discussoinNum;
  private int myPostNum;
  private int replyMineNum;
  private int ratingMineNum;
  private int myratingNum;
  /**
   * Unlike HomeWorkModelDto, this getter returns null until the list is set.
   */
  private List<DiscussionStuListBean> studentForumDiscussionList;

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
