/*
 * Holds one question together with its correct answers, its choice items and any nested
 * sub-questions, so questions form a tree of QuestionDTO objects. Type lists the numeric question
 * kinds. The three list getters create empty lists on demand, so callers never receive null from
 * them.
 */
package cn.mivatro.services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 题目
 */
public class QuestionDTO implements Serializable {


    /**
     * Codes run from 1 to 23 without gaps. As interface fields they are implicitly public, static
     * and final, so each is a compile-time constant usable in switch labels.
     */
    public interface Type {
        int QUESTION_SINGLE_SELECT_TYPE = 1;//单选
        int QUESTION_MANY_SELECT_TYPE = 2;//多选
        int QUESTION_FILL_TYPE = 3;//填空
        int QUESTION_JUDGE_TYPE = 4;//判断
        int QUESTION_ANSWER_TYPE = 5;//问答
        int QUESTION_MATCH_TYPE = 6;//匹配
        int QUESTION_ANSWER_READING = 7;//阅读理解
        int QUESTION_ANSWER_LISTENING = 8;//听力
        int QUESTION_ANSWER_WRITING = 9;//写作
        int QUESTION_TRANSLATE = 10;//翻译
        int QUESTION_CLOZE = 11;//完型填空
        int QUESTION_SORT_TYPE = 12;//排序
        int QUESTION_DECLARE_TYPE = 13;//范例
        int QUESTION_GRAMMER_TYPE = 14;//语法
        int QUESTION_WORDS_TYPE = 15; //选词填空
        int QUESTION_GOSSIP_TYPE = 16;//小编推荐
        int QUESTION_ANSWER_READING_SELECT_FILL = 17;//阅读理解下的单选判断题
        int QUESTION_ANSWER_FILE_UPLOAD = 18;//问答题(有附件上传)
        int QUESTION_ANSWER_LISTENING_OBJECTIVE_QUESTION = 19;//听力客观题
        int QUESTION_FILL_TYPE_NO_RULE = 20;//填空题(无输入限制)
        int QUESTION_FILL_TYPE_ESSAY = 21;//作文
        int QUESTION_FILL_TYPE_MATERIAL_ANALYSIS = 22;//材料分析
        int QUESTION_PULL_SELECT_TYPE = 23;//下拉选择题
    }

    private int questionid;
    private String title;
    /**
     * Stored as a plain int with no check, so any value, including one not listed in Type, can be
     * set.
     */
    private int type;
    private int iscontent;
    private int hardlevel;
    private int parentid;
    /**
     * Kept as a float, so fractional scores such as 2.5 are preserved.
     */
    private float score;
    private String correctreply;
    private String createtime;
    private String updatetime;
    private String remark;
    private int userid;
    private int isShare;
    private int theLatest;
    private String link;
    private int blankOrder;

    /**
     * Can hold several strings, while correctreply holds a single string. Neither is derived from
     * the other in this class.
     */
    private List<String> correctAnswerList;//正确答案的列表
    private List<ChoiceitemModelsBean> choiceitemModels;//选择题选项列表
    /**
     * Uses the same class as the parent, so questions can nest to any depth. For a question with
     * no children the getter returns an empty list.
     */
    private List<QuestionDTO> subQuestionModels;//子题列表

    public int getQuestionid() {
        return questionid;
    }

    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIscontent() {
        return iscontent;
    }

    public void setIscontent(int iscontent) {
        this.iscontent = iscontent;
    }

    public int getHardlevel() {
        return hardlevel;
    }

    public void setHardlevel(int hardlevel) {
        this.hardlevel = hardlevel;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getCorrectreply() {
        return correctreply;
    }

    public void setCorrectreply(String correctreply) {
        this.correctreply = correctreply;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getTheLatest() {
        return theLatest;
    }

    public void setTheLatest(int theLatest) {
        this.theLatest = theLatest;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getBlankOrder() {
        return blankOrder;
    }

    public void setBlankOrder(int blankOrder) {
        this.blankOrder = blankOrder;
    }

    /**
     * Never returns null: a missing list is replaced by a new ArrayList kept in the field, so
     * answers added through the returned list persist on this question. The choice and
     * sub-question getters do the same.
     */
    public List<String> getCorrectAnswerList() {
        if (correctAnswerList == null) {
            correctAnswerList = new ArrayList<>();
        }
        return correctAnswerList;
    }

    /**
     * Null is accepted here; the next getter call swaps in an empty list.
     */
    public void setCorrectAnswerList(List<String> correctAnswerList) {
        this.correctAnswerList = correctAnswerList;
    }

    public List<ChoiceitemModelsBean> getChoiceitemModels() {
        if (choiceitemModels == null) {
            choiceitemModels = new ArrayList<>();
        }
        return choiceitemModels;
    }

    public void setChoiceitemModels(List<ChoiceitemModelsBean> choiceitemModels) {
        this.choiceitemModels = choiceitemModels;
    }

    public List<QuestionDTO> getSubQuestionModels() {
        if (subQuestionModels == null) {
            subQuestionModels = new ArrayList<>();
        }
        return subQuestionModels;
    }

    /**
     * The given list is stored as it is, so later changes made through it show up here, and the
     * previous sub-questions are no longer reachable from this object.
     */
    public void setSubQuestionModels(List<QuestionDTO> subQuestionModels) {
        this.subQuestionModels = subQuestionModels;
    }
}
