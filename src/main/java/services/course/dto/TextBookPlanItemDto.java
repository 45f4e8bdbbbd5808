/*
 * Describes one row of a textbook plan: a unit with its ids, relation, node type, progress, score,
 * hide value, end date and plan state. Its state string drives three helpers that test for normal,
 * locked or planned; the fields declared between methods are stored like any others.
 */
package services.course.dto;

public class TextBookPlanItemDto {

    private String currentUnit;
    private int currentUnitID;
    private int nodeID;
    private int relationType;
    private int relationID;
    // "normal", "locked" or "planned"
    private String state;
    private String timeConsuming;
    /**
     * score and timeConsuming are Strings here, so numeric comparisons need the caller to parse
     * them and handle null.
     */
    private String score;
    /**
     * hide is stored as an int with no range check, whereas UnitPlan keeps its hide setting as a
     * boolean.
     */
    private int hide;
    private String nodeType;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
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

    public int getNodeID() {
        return nodeID;
    }

    public void setNodeID(int nodeID) {
        this.nodeID = nodeID;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getRelationID() {
        return relationID;
    }

    public void setRelationID(int relationID) {
        this.relationID = relationID;
    }

    public String getTimeConsuming() {
        return timeConsuming;
    }

    public void setTimeConsuming(String timeConsuming) {
        this.timeConsuming = timeConsuming;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    /**
     * endDate is kept as text with no format check, while UnitPlan.PlanDate holds its dates as
     * longs instead.
     */
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public PlanStateBean getPlanState() {
        return planState;
    }

    public void setPlanState(PlanStateBean planState) {
        this.planState = planState;
    }

    private PlanStateBean planState;

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    /**
     * has content html number
     */
    private int contentHtml;

    public int getContentHtml() {
        return contentHtml;
    }

    public void setContentHtml(int contentHtml) {
        this.contentHtml = contentHtml;
    }

    private int courseExerciseID;

    public int getCourseExerciseID() {
        return courseExerciseID;
    }

    public void setCourseExerciseID(int courseExerciseID) {
        this.courseExerciseID = courseExerciseID;
    }

    /**
     * Each state helper calls equals on the literal, so a null state returns false instead of
     * throwing, and a state outside the three known values, or in different case, makes all three
     * return false.
     */
    public boolean isNormal() {
        return "normal".equals(state);
    }

    public boolean isLocked() {
        return "locked".equals(state);
    }

    public boolean isPlanned() {
        return "planned".equals(state);
    }
}
