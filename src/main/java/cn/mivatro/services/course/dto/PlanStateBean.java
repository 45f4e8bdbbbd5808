/*
 * Holds a course's plan flag and study state. From the hide mode and the start and end timestamps,
 * needHide decides whether the course should be hidden at the moment of the call.
 */
package cn.mivatro.services.course.dto;

import cn.mivatro.services.utils.DateUtil;

import java.util.Date;

public class PlanStateBean {

    private int activityAutoHide;//0:不隐藏，1：结束时间后隐藏，2：开始时间前隐藏，3：不在开始与结束时间之间时隐藏
    private long startDate;//开始时间
    private long endDate;//结束时间
    private int iSplan;//是否是计划课程(1是)
    private int studyState;//学习状态

    public int getActivityAutoHide() {
        return activityAutoHide;
    }

    public void setActivityAutoHide(int activityAutoHide) {
        this.activityAutoHide = activityAutoHide;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getISplan() {
        return iSplan;
    }

    public void setISplan(int iSplan) {
        this.iSplan = iSplan;
    }

    public int getStudyState() {
        return studyState;
    }

    public void setStudyState(int studyState) {
        this.studyState = studyState;
    }

    /**
     * True only for the exact value 1; 0 or any other value counts as not a plan.
     */
    public boolean isPlan() {
        boolean result = iSplan == 1;
        return result;
    }

    /*
    是否需要隐藏
     */
    public boolean needHide() {
        // Starts false, so mode 0 and any value outside 1 to 3 never hide.
        boolean needHide = false;
        switch (activityAutoHide) {
            case 1:
                // new Date(long) reads the stored longs as milliseconds since the epoch. Whether a
                // date counts as passed is decided by DateUtil.isExpire.
                Date endDate = new Date(this.endDate);
                needHide = DateUtil.isExpire(endDate);
                break;
            case 2:
                Date startDate = new Date(this.startDate);
                needHide = !DateUtil.isExpire(startDate);
                break;
            case 3:
                Date endDate2 = new Date(this.endDate);
                Date startDate2 = new Date(this.startDate);
                // Mode 3 combines the checks of modes 1 and 2, so the course hides if either check
                // alone would hide it.
                if (DateUtil.isExpire(endDate2) || !DateUtil.isExpire(startDate2)) {
                    needHide = true;
                }
                break;
            default:
                break;
        }
        return needHide;
    }
}
