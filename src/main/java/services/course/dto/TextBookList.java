/*
 * Groups textbook entries into within and outside lists and carries a list of textbook ids as Long
 * values; it only holds data, so each list is null until its setter is called.
 */
package services.course.dto;

import java.util.List;

public class TextBookList {

    private List<TextBookListItem> within;
    private List<TextBookListItem> outside;
    private List<Long> textbookIds;

    public List<TextBookListItem> getWithin() {
        return within;
    }

    public void setWithin(List<TextBookListItem> within) {
        this.within = within;
    }

    public List<TextBookListItem> getOutside() {
        return outside;
    }

    public void setOutside(List<TextBookListItem> outside) {
        this.outside = outside;
    }

    public List<Long> getTextbookIds() {
        return textbookIds;
    }

    public void setTextbookIds(List<Long> textbookIds) {
        this.textbookIds = textbookIds;
    }
}
