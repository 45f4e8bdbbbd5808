/*
 * Teacher-side discussion data: extends DiscussModelDto with only a list of DiscussionTeaListBean
 * items, which the getter returns as stored, null included.
 */
package cn.mivatro.services.activity.model;

import java.util.List;

public class DiscussModelTeaDto extends DiscussModelDto {

    private List<DiscussionTeaListBean> forumDiscussionList;

    public List<DiscussionTeaListBean> getForumDiscussionList() {
        return forumDiscussionList;
    }

    public void setForumDiscussionList(List<DiscussionTeaListBean> forumDiscussionList) {
        this.forumDiscussionList = forumDiscussionList;
    }
}
