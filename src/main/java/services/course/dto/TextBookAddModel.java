/*
 * Request body filled through setters: the course id and a list of wrapper objects, each carrying
 * one textbook's courseId.
 */
package services.course.dto;

import java.util.List;

/**
 * Body of /oc/textbook/add: the course (ocId) and the textbooks it has afterwards.
 */
public class TextBookAddModel {

    private int ocId;
    private List<TextBookAddIdModel> textbookIds;

    public int getOcId() {
        return ocId;
    }

    public void setOcId(int ocId) {
        this.ocId = ocId;
    }

    public List<TextBookAddIdModel> getTextbookIds() {
        return textbookIds;
    }

    public void setTextbookIds(List<TextBookAddIdModel> textbookIds) {
        this.textbookIds = textbookIds;
    }

    /**
     * Each list entry is an object holding one id; the boxed Long can stay null, where a primitive
     * would default to 0.
     */
    public static class TextBookAddIdModel {
        private Long courseId;

        public Long getCourseId() {
            return courseId;
        }

        public void setCourseId(Long courseId) {
            this.courseId = courseId;
        }
    }
}
