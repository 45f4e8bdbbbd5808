/*
 * Holds a typed text together with its suggestions, both fixed at construction. The list is kept
 * as given, not copied.
 */
package cn.lorrolor.inputguide;

import java.util.List;

/** Suggestions for a typed text. */
public class InputGuideBean {
    private final String keyword;
    private final List<String> guideList;

    public InputGuideBean(String keyword, List<String> guideList) {
        this.keyword = keyword;
        this.guideList = guideList;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<String> getGuideList() {
        return guideList;
    }
}
