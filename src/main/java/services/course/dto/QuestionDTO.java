/*
 * Describes one question, as held in a practice component's question list, with its scoring,
 * sharing flags and answer data. Child questions of the same class sit in subQuestionModels and
 * form a tree. The nested Type interface lists question kind numbers from 1 to 23. Every list
 * getter creates and stores an empty list on first access, so callers never get null from it.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionDTO implements Serializable {

    //题目id，跟服务器保持一致，用于唯一标识题目的id保持和服务器的题目id一致
    private int questionid;
    //题目的描述，比如单项选择 判断等题目的标题
    private String title;
    private int type;
    //这个是题目的难易程度
    private int hardlevel;
    private int parentid;
    //题目的客观题分值
    private float score;
    //主观题的参考答案
    private String correctreply;
    private String createtime;
    private String updatetime;
    private String remark;
    private int userid;
    private int theLatest;
    //是否是公共题目1是0不是
    private int isShare;
    //是否是主观题目
    private int iscontent;
    //题目的链接
    private String link;

    /**
     * Child questions reuse this class, so a question can hold sub-questions to any depth. For a
     * question without children, getSubQuestionModels returns an empty list.
     */
    private List<QuestionDTO> subQuestionModels;
    //复杂题目的回答数据结构,完型填空的回答
    private List<ChoiceitemModelsBean> choiceitemModels;
    //这个是完型填空，每个填空的答案，一个列表中有多个填空的多个答案
    private List<String> correctAnswerList;
    private int blankOrder;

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
     * The list is created and stored on first use, so answers added through the returned list stay
     * in this question even when none were set before.
     */
    public List<String> getCorrectAnswerList() {
        if (correctAnswerList == null) {
            correctAnswerList = new ArrayList<>();
        }
        return correctAnswerList;
    }

    public void setCorrectAnswerList(List<String> correctAnswerList) {
        this.correctAnswerList = correctAnswerList;
    }

    /**
     * A null passed to the setter is replaced by a new empty list on the next get, as with the
     * other list getters here.
     */
    public List<ChoiceitemModelsBean> getChoiceitemModels() {
        if (choiceitemModels == null) {
            choiceitemModels = new ArrayList<>();
        }
        return choiceitemModels;
    }

    public void setChoiceitemModels(List<ChoiceitemModelsBean> choiceitemModels) {
        this.choiceitemModels = choiceitemModels;
    }

    /**
     * Recursing over this list visits the whole question tree, because each child answers this
     * getter too.
     */
    public List<QuestionDTO> getSubQuestionModels() {
        if (subQuestionModels == null) {
            subQuestionModels = new ArrayList<>();
        }
        return subQuestionModels;
    }

    public void setSubQuestionModels(List<QuestionDTO> subQuestionModels) {
        this.subQuestionModels = subQuestionModels;
    }

    /**
     * Interface fields are implicitly public static final. The values run from 1 to 23 with no
     * gaps or repeats, so each number names exactly one kind.
     */
    public interface Type {
        int QUESTION_SINGLE_SELECT_TYPE = 1;
        int QUESTION_MANY_SELECT_TYPE = 2;
        int QUESTION_FILL_TYPE = 3;
        int QUESTION_JUDGE_TYPE = 4;
        int QUESTION_ANSWER_TYPE = 5;
        int QUESTION_MATCH_TYPE = 6;
        int QUESTION_ANSWER_READING = 7;
        int QUESTION_ANSWER_LISTENING = 8;
        int QUESTION_ANSWER_WRITING = 9;
        int QUESTION_TRANSLATE = 10;
        int QUESTION_CLOZE = 11;
        int QUESTION_SORT_TYPE = 12;
        int QUESTION_DECLARE_TYPE = 13;
        int QUESTION_GRAMMER_TYPE = 14;
        int QUESTION_WORDS_TYPE = 15;
        int QUESTION_GOSSIP_TYPE = 16;
        //完形填空的读后回答 完形填空的英文回答
        int QUESTION_ANSWER_READING_SELECT_FILL = 17;
        int QUESTION_ANSWER_FILE_UPLOAD = 18;
        //听力的选择题目类型
        int QUESTION_ANSWER_LISTENING_OBJECTIVE_QUESTION = 19;
        //无规则的填空
        int QUESTION_FILL_TYPE_NO_RULE = 20;
        //填空的问答
        int QUESTION_FILL_TYPE_ESSAY = 21;
        //材料分析
        int QUESTION_FILL_TYPE_MATERIAL_ANALYSIS = 22;
        //下拉选择题目的类型
        int QUESTION_PULL_SELECT_TYPE = 23;
    }

}
