package cn.syrarel.yxy.mine.model;

/**
 * One row of the language list: the name shown, its language code and whether it is the one in use.
 */
public class SelectLanguage {
    private String language;
    private String code;
    private boolean selected;

    public SelectLanguage(String language, String code, boolean selected) {
        this.language = language;
        this.code = code;
        this.selected = selected;
    }

    public String getLanguage() {
        return language;
    }

    public String getCode() {
        return code;
    }

    /**
     * selected is fixed when the row is made; there is no setter, so the rows are rebuilt to move
     * the mark.
     */
    public boolean getSelected() {
        return selected;
    }
}
