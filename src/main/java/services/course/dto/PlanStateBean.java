/*
 * Holds an activity's plan flag, study state, start and end times and auto-hide mode. needHide
 * combines the mode with expiry checks on those times to decide whether the activity should be
 * hidden.
 */
package services.course.dto;

import java.util.Date;

import services.utils.DateUtil;

public class PlanStateBean {
        /* 自动隐藏方式 0 不隐藏 1 结束时间后隐藏 2 开始时间前隐藏 3 开始时间前和结束时间后都隐藏 */
        private int activityAutoHide;
        /**
         * startDate and endDate are passed to new Date(long), so they are read as milliseconds
         * since the epoch.
         */
        private long startDate;
        private long endDate;
        private int iSplan;
        private int studyState;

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
         * Only the value 1 counts as a plan. 0 or any other number gives false.
         */
        public boolean isPlan() {
            return iSplan == 1;
        }

        /**
         * Mode 0, and any value outside 1 to 3, matches no case and keeps status false, so the
         * activity is shown.
         */
        public boolean needHide() {
            boolean status = false;
            switch (activityAutoHide) {
                case 1:
                    //结束时间到了就隐藏，之前显示
                    status = DateUtil.isExpire(new Date(endDate));
                    break;
                case 2:
                    //没到开始时间隐藏，到了开始时间才显示
                    status = !DateUtil.isExpire(new Date(startDate));
                    break;
                case 3:
                    //只在开始时间到结束时间之间显示
                    status = DateUtil.isExpire(new Date(endDate)) || !DateUtil.isExpire(new Date(startDate));
            }
            return status;
        }
    }
