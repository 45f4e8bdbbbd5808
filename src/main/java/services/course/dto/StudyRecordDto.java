/*
 * Holds one study record row that the xUtils database layer maps to the
 * s_course_studyrecorddto_tab table, combining course and chapter ids, an item's learner, score,
 * time and completion values, and a page's score, timing and version along with questions, videos
 * and speaks strings. It carries data only: every accessor reads or writes its field directly,
 * with no checks or derived values, so callers own the meaning and range of each value. The two
 * page-status constants name the values of pageStatus.
 */
package services.course.dto;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

@Table(name = "s_course_studyrecorddto_tab")
public class StudyRecordDto {

    /**
     * A new instance has pageStatus 0, which equals this constant, so a record starts as unchanged
     * until setPageStatus is called with STUDY_RECORD_PAGE_STATUS_CHANGED.
     */
    public static final int STUDY_RECORD_PAGE_STATUS_NO_CHANGE = 0;
    public static final int STUDY_RECORD_PAGE_STATUS_CHANGED = 1;

    /**
     * The int key has no NoAutoIncrement marker, unlike TextBook's courseId, so xUtils treats it
     * as generated by the database on insert; the class offers no getter or setter for it, leaving
     * it to the mapping layer.
     */
    @Id(column = "_id")
    private int _id;

    /**
     * Nothing here limits pageStatus to the two constants above; setPageStatus stores any int as
     * given.
     */
    private int pageStatus;
    private int maxVersion;
    private String itemActivityTitle;
    private String itemLearnerName;
    private int itemCompletionStatus;
    private int itemVersion;
    private int chapterId;
    private int itemCustomized;
    private int itemId;
    private int itemLearnerId;
    private int itemNodeId;
    private int itemRelationId;
    private int itemScore;
    private int itemStudyTime;
    private int pageAnswerTime;
    private int pageComplete;
    private int pageId;
    private int pageScore;
    /**
     * pageVersion is a String while maxVersion and itemVersion are ints, so comparing them needs
     * an explicit conversion by the caller.
     */
    private String pageVersion;
    private int pageStudyTime;
    /**
     * questions, videos and speaks are stored as plain strings; any structure inside them is built
     * and parsed outside this class, and they stay null until set.
     */
    private String questions;
    private String videos;
    private String speaks;
    /**
     * courseId and courseType, like the other int fields, default to 0 when a record is built but
     * never set, so 0 cannot be told apart from an unset value here.
     */
    private int courseId;
    private int courseType;


    public int getPageStatus() {
        return pageStatus;
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }

    public int getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getItemCompletionStatus() {
        return itemCompletionStatus;
    }

    public void setItemCompletionStatus(int itemCompletionStatus) {
        this.itemCompletionStatus = itemCompletionStatus;
    }

    public int getItemRelationId() {
        return itemRelationId;
    }

    public void setItemRelationId(int itemRelationId) {
        this.itemRelationId = itemRelationId;
    }

    public int getItemLearnerId() {
        return itemLearnerId;
    }

    public void setItemLearnerId(int itemLearnerId) {
        this.itemLearnerId = itemLearnerId;
    }

    public String getItemLearnerName() {
        return itemLearnerName;
    }

    public void setItemLearnerName(String itemLearnerName) {
        this.itemLearnerName = itemLearnerName;
    }

    public int getItemCustomized() {
        return itemCustomized;
    }

    public void setItemCustomized(int itemCustomized) {
        this.itemCustomized = itemCustomized;
    }

    public String getItemActivityTitle() {
        return itemActivityTitle;
    }

    public void setItemActivityTitle(String itemActivityTitle) {
        this.itemActivityTitle = itemActivityTitle;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemNodeId() {
        return itemNodeId;
    }

    public void setItemNodeId(int itemNodeId) {
        this.itemNodeId = itemNodeId;
    }

    public int getItemStudyTime() {
        return itemStudyTime;
    }

    public void setItemStudyTime(int itemStudyTime) {
        this.itemStudyTime = itemStudyTime;
    }

    public int getItemScore() {
        return itemScore;
    }

    public void setItemScore(int itemScore) {
        this.itemScore = itemScore;
    }

    public int getItemVersion() {
        return itemVersion;
    }

    public void setItemVersion(int itemVersion) {
        this.itemVersion = itemVersion;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getPageComplete() {
        return pageComplete;
    }

    public void setPageComplete(int pageComplete) {
        this.pageComplete = pageComplete;
    }

    public int getPageStudyTime() {
        return pageStudyTime;
    }

    public void setPageStudyTime(int pageStudyTime) {
        this.pageStudyTime = pageStudyTime;
    }

    public int getPageAnswerTime() {
        return pageAnswerTime;
    }

    public void setPageAnswerTime(int pageAnswerTime) {
        this.pageAnswerTime = pageAnswerTime;
    }

    public int getPageScore() {
        return pageScore;
    }

    public void setPageScore(int pageScore) {
        this.pageScore = pageScore;
    }

    public String getPageVersion() {
        return pageVersion;
    }

    public void setPageVersion(String pageVersion) {
        this.pageVersion = pageVersion;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getSpeaks() {
        return speaks;
    }

    public void setSpeaks(String speaks) {
        this.speaks = speaks;
    }
}
