/*
 * Carries one textbook's list fields through getters and setters. As an IStoreCourse it also gives
 * the player its id and a JSON summary. info() is the only logic: it writes the name and, for the
 * two known course types, a courseType label.
 */
package services.course.dto;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

import services.course.interfaces.IStoreCourse;

/**
 * A textbook of a course as the textbook list returns it; it is also the stored course the player
 * reads (its id is the course package id).
 */
public class TextBookDto implements Serializable, IStoreCourse {

    private String id;
    private int courseId;
    private String name;
    private String cover;
    private String author;
    private String copyright;
    private String description;
    private int type;
    private boolean zipCourse;
    private long lastStudyTime;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isZipCourse() {
        return zipCourse;
    }

    public void setZipCourse(boolean zipCourse) {
        this.zipCourse = zipCourse;
    }

    public long getLastStudyTime() {
        return lastStudyTime;
    }

    public void setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime = lastStudyTime;
    }

    /**
     * What the player asks of the stored course: its name and its course type (4 mooc, 1 xml).
     */
    @Override
    public String info() {
        JSONObject object = new JSONObject();
        try {
            // org.json's put drops the key when the value is null, so a textbook without a name
            // gives no "name" entry at all.
            object.put("name", name);
            // Any other type adds no courseType. For example, a mooc textbook named Algebra gives
            // {"name":"Algebra","courseType":"mooc"}, while a textbook of another type gives only
            // its name.
            if (type == CourseDTO.COURSE_TYPE_MOOC) {
                object.put("courseType", "mooc");
            } else if (type == CourseDTO.COURSE_TYPE_SCOORM) {
                object.put("courseType", "xml");
            }
        } catch (JSONException e) {
            // The error is printed and whatever was added before it is still returned as text, so
            // callers always get a JSON string.
            e.printStackTrace();
        }
        return object.toString();
    }
}
