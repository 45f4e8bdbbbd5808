/*
 * Holds one note, marked for the "c_note_tab" table. It records a lesson, section, page, start,
 * length, text and date, and is passed only as Serializable. All numeric fields are boxed
 * Integers, so callers that unbox them must handle null.
 */
package cn.syrarel.yxy.courseparse;

import java.io.Serializable;
import java.util.Date;

import xutils.db.annotation.Table;

@Table(name = "c_note_tab")
public class StoreCourseNote implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Lesson and section start null, unlike page, start and length, which start at 0; unboxing
     * either before it is set throws.
     */
    private Integer mLesson;
    private Integer mPage = 0;
    private Integer mStart = 0;
    private Integer mLength = 0;
    private String mText = "";
    private Date mDate;
    private Integer mSection;

    public StoreCourseNote() {
    }

    public Integer getLesson() {
        return mLesson;
    }

    public void setLesson(Integer lesson) {
        this.mLesson = lesson;
    }

    public Integer getPage() {
        return mPage;
    }

    public void setPage(Integer page) {
        this.mPage = page;
    }

    public Integer getStart() {
        return mStart;
    }

    public void setStart(Integer start) {
        this.mStart = start;
    }

    public Integer getLength() {
        return mLength;
    }

    public void setLength(Integer length) {
        this.mLength = length;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public Integer getSection() {
        return mSection;
    }

    public void setSection(Integer section) {
        this.mSection = section;
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        this.mDate = date;
    }

}
