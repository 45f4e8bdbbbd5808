/*
 * Carries one textbook's summary together with the list of plan item rows that belong to it, as a
 * single object. The outer class only pairs a TextbookBean with a List of TextBookPlanItemDto;
 * neither part is checked or derived, so either may be null until set. TextbookBean repeats the
 * course-level fields that TextBookMyDto declares and adds courseId, courseCover and progress.
 */
package services.course.dto;

import java.util.List;

public class TextBookPlanDto {

    private TextbookBean textbook;
    /**
     * The list is kept exactly as set; no order or uniqueness of its items is enforced here, and
     * both an empty list and null are possible.
     */
    private List<TextBookPlanItemDto> list;

    public TextbookBean getTextbook() {
        return textbook;
    }

    public void setTextbook(TextbookBean textbook) {
        this.textbook = textbook;
    }

    public List<TextBookPlanItemDto> getList() {
        return list;
    }

    public void setList(List<TextBookPlanItemDto> list) {
        this.list = list;
    }

    /**
     * Static nesting lets a TextbookBean be created and filled on its own, without a
     * TextBookPlanDto instance, unlike the inner PlanDate class of UnitPlan.
     */
    public static class TextbookBean {

        private int courseId;
        private String courseCover;
        private String courseName;
        /**
         * progress is a plain int with no range enforced, so any bounds come from whoever fills
         * it.
         */
        private int progress;
        private int inUCC;
        private String currentUnit;
        private int currentUnitID;
        private String currentActivity;
        private int currentActivityID;
        private int relationType;
        private String timeConsuming;
        private int remaining;
        /**
         * score is an int here, whereas each TextBookPlanItemDto keeps its score as a String, so
         * combining the two needs a parse on the item side.
         */
        private int score;
        private int courseType;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getInUCC() {
            return inUCC;
        }

        public void setInUCC(int inUCC) {
            this.inUCC = inUCC;
        }

        public String getCurrentUnit() {
            return currentUnit;
        }

        public void setCurrentUnit(String currentUnit) {
            this.currentUnit = currentUnit;
        }

        public int getCurrentUnitID() {
            return currentUnitID;
        }

        public void setCurrentUnitID(int currentUnitID) {
            this.currentUnitID = currentUnitID;
        }

        public String getCurrentActivity() {
            return currentActivity;
        }

        public void setCurrentActivity(String currentActivity) {
            this.currentActivity = currentActivity;
        }

        public int getCurrentActivityID() {
            return currentActivityID;
        }

        public void setCurrentActivityID(int currentActivityID) {
            this.currentActivityID = currentActivityID;
        }

        public int getRelationType() {
            return relationType;
        }

        public void setRelationType(int relationType) {
            this.relationType = relationType;
        }

        public String getTimeConsuming() {
            return timeConsuming;
        }

        public void setTimeConsuming(String timeConsuming) {
            this.timeConsuming = timeConsuming;
        }

        public int getRemaining() {
            return remaining;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }
    }
}
