package services.course.dto;

import java.io.Serializable;

/**
 * One option of a choice question: its id, its text and an optional link.
 */
public class ChoiceitemModelsBean implements Serializable {
    /**
     * Identifies the option and reads as 0 until it is set.
     */
    private int choiceitemid;
    private String title;
    /**
     * Optional; this is null when the option has no link.
     */
    private String link;

    public int getChoiceitemid() {
        return choiceitemid;
    }

    public void setChoiceitemid(int choiceitemid) {
        this.choiceitemid = choiceitemid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
