/*
 * Plain row object for the c_bookmark_model_tab table of the xutils database. Each bookmark
 * locates a page by its course, lesson, section and page ids, and also holds the time it was set
 * and a sync flag. Its fields are reached only through the getters and setters.
 */
package cn.syrarel.yxy.activity.course.bookmark.model;

import java.util.Date;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * A bookmark of a course page (course, lesson, section, page); sync is 1 once it was sent to the
 * server.
 */
@Table(name = "c_bookmark_model_tab")
public class BookMarkModel {

    /**
     * Primary key of the table row.
     */
    @Id
    private int id;
    private int courseId;
    private int lessonId;
    private int sectionId;
    private int pageId;
    /**
     * Time the bookmark was set; null until it is assigned.
     */
    private Date date;
    /**
     * Starts at 0 on a new object, as int fields do, so a fresh bookmark reads as not yet sent.
     */
    private int sync;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
