/*
 * Pairs a course with the student's class in it, plus a cover and a teachers string for display;
 * every member is a plain field with a getter and setter.
 */
package services.course.dto;

import java.io.Serializable;

/**
 * A course (and the student's class in it) that uses a textbook.
 */
public class CourseClassModel implements Serializable {

    private int id;
    private int classId;
    private String name;
    private String cover;
    /**
     * Teachers arrive as one String, not a list, so splitting several names is left to the code
     * that shows it.
     */
    private String teachers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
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

    public String getTeachers() {
        return teachers;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }
}
