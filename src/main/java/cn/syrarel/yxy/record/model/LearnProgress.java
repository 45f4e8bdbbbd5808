/*
 * Turns the completed page count and a summed score into a percentage progress and a per-page
 * average score. A caller sets both inputs, calls calc once with the page total, then reads the
 * derived values.
 */
package cn.syrarel.yxy.record.model;

public class LearnProgress {

    private long studyTime; //页面学习使用时间
    private int score;      //页面分数
    private int completePageSize;   //完成页面个数
    private boolean mIsCalc = false;    //是否已经计算求值了
    private int progress ;  //完成度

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

    public int getCompletePageSize() {
        return completePageSize;
    }

    public void setCompletePageSize(int completePageSize) {
        this.completePageSize = completePageSize;
    }

    public int getProgress(){
        if(progress>100){
            return 100 ;
        }
        return progress;
    }

    /**
     * Runs only once, so later calls change nothing even with new inputs. Example: 3 of 4 pages
     * and summed score 340 give progress 75 and score 85. A total of 0 or less sets both to 0.
     */
    public void calc(int totalPageSize) {
        if (mIsCalc) {
            return;
        }
        mIsCalc = true;
        int progress = 0;
        int score =0;
        if(totalPageSize>0){
            progress = (int) ((completePageSize / (float) totalPageSize) * 100);
            score = (int) (getScore() / (float) totalPageSize);
            if(score>100){
                score = 100 ;
            }
        }
        setScore(score);
        this.progress = progress >100 ? 100 : progress ;
    }

    public boolean isComplete(){
        return progress >= 100;
    }


}
