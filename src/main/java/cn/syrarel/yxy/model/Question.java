/*
 * Holds one question's data: its type code, text, options, answers, scoring, timing, media links
 * and nested child questions, serializable as a whole. Most members are plain accessors; a few
 * getters substitute defaults, getChildQuestions creates its list on first use, setLink escapes
 * spaces, and isSubQuestion tests the type against the codes in Type.
 */
package cn.syrarel.yxy.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Question implements Serializable, Cloneable {
    /**
     * Fixed so previously serialized instances stay readable while the field layout stays
     * compatible; changing it makes Java serialization reject data written before.
     */
    static final long serialVersionUID = 5570039255151640370L;

    /**
     * One of the Type codes; isSubQuestion relies on it.
     */
    private int type;

    private String title;

    private List<QuestionItem> items;

    private int scope;

    private String content;

    private String rightAnswer;

    private String answerXq;

    private String answerJiex;

    /**
     * Separate from questionID; setting one never changes the other.
     */
    private int id;
    private boolean isStore;

    private int tagType;

    /**
     * Nested questions of the same class; stays null until getChildQuestions creates the list.
     */
    private List<Question> childQuestions;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String desc;
    private Date submitDate;
    private int totalTime;
    private boolean answerResult;
    private float score;

    // 语音题
    private String mAudio;
    // 图片
    private String mImage;

    // 题号
    private int questionID;

    // 难度
    private int hardLevel;
    private String link;
    private ArrayList<String> optionLinks;
    private boolean isBigQuestion;
    private String myAnswer; // 用户答案

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionId) {
        this.questionID = questionId;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHardLevel() {
        return hardLevel;
    }

    public void setHardLevel(int hardLevel) {
        this.hardLevel = hardLevel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        // Null content reads as an empty string, so callers need no null check; the stored field
        // is left null.
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRightAnswer() {
        // Same null-to-empty rule for the right answer.
        return rightAnswer == null ? "" : rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getAnswerXq() {
        return answerXq;
    }

    public void setAnswerXq(String answerXq) {
        this.answerXq = answerXq;
    }

    public String getAnswerJiex() {
        return answerJiex;
    }

    public void setAnswerJiex(String answerJiex) {
        this.answerJiex = answerJiex;
    }

    public List<QuestionItem> getItems() {
        return items;
    }

    public void setItems(List<QuestionItem> items) {
        this.items = items;
    }

    public boolean isStore() {
        return isStore;
    }

    public void setStore(boolean isStore) {
        this.isStore = isStore;
    }

    public List<Question> getChildQuestions() {
        // Creates and stores an empty list on first call, so the result is never null and items
        // added to it are kept; a null passed to setChildQuestions is replaced the same way on the
        // next read.
        if (childQuestions == null) {
            childQuestions = new ArrayList<>();
        }
        return childQuestions;
    }

    public void setChildQuestions(List<Question> childQuestions) {
        this.childQuestions = childQuestions;
    }

    public Date getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(Date submitDate) {
        this.submitDate = submitDate;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public boolean isAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(boolean answerResult) {
        this.answerResult = answerResult;
    }

    public float getScore() {
        // A stored 0 reads as 1: setScore(0) gives 1 and setScore(2.5f) gives 2.5. Negative values
        // pass through unchanged.
        return score == 0 ? 1 : score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getmAudio() {
        return mAudio;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String image) {
        mImage = image;
    }

    public void setmAudio(String audio) {
        mAudio = audio;
    }

    /**
     * Numeric codes stored in type; the set has gaps, with nothing between 5 and 12.
     */
    public interface Type {
        int QUESTION_SINGLE_SELECT_TYPE = 1;
        int QUESTION_MANY_SELECT_TYPE = 2;
        int QUESTION_FILL_TYPE = 3;
        int QUESTION_JUDGE_TYPE = 4;
        int QUESTION_ANSWER_TYPE = 5;
        int QUESTION_SORT_TYPE = 12;
        int QUESTION_FILL_TYPE1 = 20;

        int QUESTION_PULL_SELECT_TYPE = 23;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        // Only spaces are encoded, so "a b.mp3" becomes "a%20b.mp3"; other characters and a null
        // link are stored as given.
        if (link != null && link.indexOf(" ") != -1) {
            link = link.replace(" ", "%20");
        }
        this.link = link;
    }

    public ArrayList<String> getOptionLinks() {
        return optionLinks;
    }

    public void setOptionLinks(ArrayList<String> optionLinks) {
        this.optionLinks = optionLinks;
    }

    public boolean isBigQuestion() {
        return isBigQuestion;
    }

    public void setBigQuestion(boolean bigQuestion) {
        isBigQuestion = bigQuestion;
    }

    public boolean isSubQuestion() {
        // True exactly when type equals one of the eight Type constants; the default 0 or any
        // unlisted code gives false.
        return type == Question.Type.QUESTION_SINGLE_SELECT_TYPE ||
                type == Question.Type.QUESTION_MANY_SELECT_TYPE ||
                type == Question.Type.QUESTION_PULL_SELECT_TYPE ||
                type == Question.Type.QUESTION_JUDGE_TYPE ||
                type == Question.Type.QUESTION_FILL_TYPE ||
                type == Question.Type.QUESTION_FILL_TYPE1 ||
                type == Question.Type.QUESTION_ANSWER_TYPE ||
                type == Question.Type.QUESTION_SORT_TYPE;
    }
}
