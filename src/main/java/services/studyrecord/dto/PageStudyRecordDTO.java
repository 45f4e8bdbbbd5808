/*
 * Holds one page-level study record with int page id, completion flag, study time, score and
 * answer time, plus three free-form strings; ItemStudyRecordDTO keeps a list of these. All members
 * are plain accessors without checks.
 */
package services.studyrecord.dto;

/**
 * @description:节点页学习记录Sync
 */
public class PageStudyRecordDTO {


    private int pageid;
    private int complete;
    private int studyTime;
    private int score;
    private int answerTime;
    /**
     * questions, videos and speaks are stored as opaque strings with no parsing or format check
     * here, and each stays null until it is set.
     */
    private String  questions;
    private String  videos;
    private String  speaks;

    public int getPageid() {
        return pageid;
    }

    public void setPageid(int pageid) {
        this.pageid = pageid;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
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
