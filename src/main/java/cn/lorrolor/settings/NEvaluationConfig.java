package cn.lorrolor.settings;

/**
 * Stand-in for the evaluation settings of a desk (the questions of the evaluation form, off the
 * chat's way): there are none.
 */
public class NEvaluationConfig {
    public NEvaluationConfig(String siteId, String templateId) {
    }

    public String getEvaluationConfigs() {
        // Returns null rather than an empty string; callers must check.
        return null;
    }
}
