/*
 * Learning progress for one course: completed page count, a score total, study time and a
 * percentage, where calc turns the raw counts into a percentage and a per-page score once.
 */
package cn.mivatro.services.course.dto;

public class LearnProgress {

    private int completePageSize;//已完成页面数量
    private int progress;
    private int score;
    private long studyTime;//学习时间

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCompletePageSize() {
        return completePageSize;
    }

    public void setCompletePageSize(int completePageSize) {
        this.completePageSize = completePageSize;
    }

    public int getProgress() {
        if (progress > 100) return 100;
        return progress;
    }

    private boolean mIsCalc;

    /**
     * Does its work only on the first call. With 3 of 4 pages done and a score total of 250, it
     * sets progress to 75 and score to 62, each capped at 100. With no pages, both become 0.
     */
    public void calc(int totalPageSize) {
        if (mIsCalc) {
            return;
        }
        mIsCalc = true;
        int progress = 0;
        int score = 0;
        if (totalPageSize > 0) {
            progress = (int) (((float) completePageSize / (float) totalPageSize) * 100);
            score = (int) ((float) getScore() / (float) totalPageSize);
            if (score > 100) score = 100;
        }
        setScore(score);
        this.progress = (progress > 100 ? 100 : progress);
    }

    public boolean isComplete() {
        return progress >= 100;
    }
}
