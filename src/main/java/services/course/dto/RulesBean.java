/*
 * Holds one scoring rule as plain fields: a rule code, a title, a score and full score as text,
 * and two time bounds.
 */
package services.course.dto;

import java.io.Serializable;

/**
 * One rule of a course score: its kind (calculationRule), its share of the score and, for study
 * time rules, the time bounds.
 */
public class RulesBean implements Serializable {

    private int calculationRule;
    private String title;
    /**
     * score and fullScore are Strings, so any arithmetic or comparison needs parsing first, and a
     * non-numeric value fails at that point, not here.
     */
    private String score;
    private String fullScore;
    /**
     * maxTime and minTime are ints with no check that minTime is at most maxTime, and both are 0
     * until set.
     */
    private int maxTime;
    private int minTime;

    public int getCalculationRule() {
        return calculationRule;
    }

    public void setCalculationRule(int calculationRule) {
        this.calculationRule = calculationRule;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFullScore() {
        return fullScore;
    }

    public void setFullScore(String fullScore) {
        this.fullScore = fullScore;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }
}
