/*
 * Learning progress for a course: a percentage, a completed page count, a score and the study
 * time. calc turns the completed count and the score total into per-page values once, and later
 * calls do nothing.
 */
package services.course.dto;

public class LearnProgress {
    private int progress;
    /**
     * 完成页面个数
     */
    private int completePageSize;
    private int score;
    private long studyTime;
    private boolean mIsCalc;

    public long getStudyTime() {
        return this.studyTime;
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
        return progress > 100 ? 100 : progress;
    }

    public void calc(int pageSize) {
        // 防止多次计算
        if (mIsCalc)
            return;

        mIsCalc = true;

        int progress = 0;
        int score = 0;
        if (pageSize > 0) {
            // Example: 3 of 4 pages gives 75, and a stored score of 340 over 4 pages gives 85.
            // Both are truncated toward zero and capped at 100. With a pageSize of zero or less
            // both become 0, replacing the stored score.
            progress = (int) ((completePageSize / (float) pageSize) * 100);
            score = (int) (getScore() / (float) pageSize);
            if (score > 100)
                score = 100;
        }

        setScore(score);
        this.progress = progress > 100 ? 100 : progress;
    }

    /**
     * Reads the raw field, which setProgress can push above 100, while getProgress caps the value
     * at 100.
     */
    public boolean isComplete() {
        return progress >= 100;
    }
}
