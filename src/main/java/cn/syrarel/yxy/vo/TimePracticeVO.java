/*
 * Marks a practice as timed when its time is positive.
 */
package cn.syrarel.yxy.vo;

public class TimePracticeVO {

    // 限时练习相关
    public boolean isTimePractice() {
        return practiceTime > 0;
    }

    public long practiceTime;
}
