/*
 * Maps one row of s_studyrecord_tab through the xutils annotations: _id is the key column, and the
 * other fields hold the ids of the page, its own progress, its saved answers and video state as
 * text, and the totals of its section.
 */
package cn.syrarel.yxy.record.table;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;
import java.io.Serializable;

/**
 * One page's study record in the per-user study-record database (table s_studyrecord_tab): completion,
 * score, study time, the answers and the video position, and the totals of its section.
 */
@Table(name = "s_studyrecord_tab")
public class StudyRecord implements Serializable {
    @Id(column = "_id")
    private int _id;
    /**
     * Together the four ids name the page the row is for; nothing in this class checks that one
     * combination appears only once.
     */
    private int courseID;
    private int lessonID;
    private int sectionID;
    private int pageID;
    private int complete;
    private int score;
    /**
     * Study times are kept as long rather than int; this class sets no unit for them.
     */
    private long studyTime;
    /**
     * The three text records are stored and returned as given: this class neither parses nor
     * checks their content.
     */
    private String record;
    private String answerRecord;
    private String videoRecord;
    /**
     * The section totals sit on the page row next to the page's own values, and no setter keeps
     * the two in step, so changing a page's score leaves sectionScore as it was until it is set
     * too.
     */
    private int sectionComplete;
    private int sectionScore;
    private long sectionStudyTime;

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public int getLessonID() {
        return lessonID;
    }

    public void setLessonID(int lessonID) {
        this.lessonID = lessonID;
    }

    public int getSectionID() {
        return sectionID;
    }

    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getAnswerRecord() {
        return answerRecord;
    }

    public void setAnswerRecord(String answerRecord) {
        this.answerRecord = answerRecord;
    }

    public String getVideoRecord() {
        return videoRecord;
    }

    public void setVideoRecord(String videoRecord) {
        this.videoRecord = videoRecord;
    }

    public int getSectionComplete() {
        return sectionComplete;
    }

    public void setSectionComplete(int sectionComplete) {
        this.sectionComplete = sectionComplete;
    }

    public int getSectionScore() {
        return sectionScore;
    }

    public void setSectionScore(int sectionScore) {
        this.sectionScore = sectionScore;
    }

    public long getSectionStudyTime() {
        return sectionStudyTime;
    }

    public void setSectionStudyTime(long sectionStudyTime) {
        this.sectionStudyTime = sectionStudyTime;
    }
}
