/*
 * Holds a unit's name, id, hide flag, state and an optional date range, all as public fields, with
 * the same three state tests as TextBookPlanItemDto.
 */
package services.course.dto;

import java.io.Serializable;

public class UnitPlan implements Serializable {
    public String unitName;
    public int unitID;
    public PlanDate planDate;
    public boolean isHide;
    public String state;

    /**
     * Creates the PlanDate on first call and returns the same object afterwards, so repeated calls
     * never replace dates already set.
     */
    public PlanDate newPlanDate() {
        if (planDate == null) {
            planDate = new PlanDate();
        }
        return planDate;
    }

    public boolean isNormal() {
        return "normal".equals(state);
    }

    public boolean isLocked() {
        return "locked".equals(state);
    }

    public boolean isPlanned() {
        return "planned".equals(state);
    }

    public class PlanDate implements Serializable {
        public long startDate;
        public long endDate;
        public int activityAutoHide;

        public boolean isIn() {
            return activityAutoHide == 0;
        }
    }
}
