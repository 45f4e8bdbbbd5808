/*
 * Teacher-side discussion page model that extends the empty DiscussModelDto with only a list of
 * teacher discussion rows, which stays null until set.
 */
package services.activity.model;

import java.util.List;

public class DiscussModelTeaDto extends DiscussModelDto{

  private List<DiscussionTeaListBean> forumDiscussionList;

  public List<DiscussionTeaListBean> getForumDiscussionList() {
    return forumDiscussionList;
  }

  public void setForumDiscussionList(List<DiscussionTeaListBean> forumDiscussionList) {
    this.forumDiscussionList = forumDiscussionList;
  }
}
