package services.course.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A student's score in a course and the rules it is made of.
 */
public class CalculationRuleDTO implements Serializable {

    /**
     * A String, not a number, so it must be parsed before any arithmetic is done on it.
     */
    private String totalScore;
    /**
     * The list and its RulesBean elements must be Serializable too, or serializing this object
     * fails.
     */
    private List<RulesBean> rules;

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public List<RulesBean> getRules() {
        return rules;
    }

    public void setRules(List<RulesBean> rules) {
        this.rules = rules;
    }
}
