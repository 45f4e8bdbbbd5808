/*
 * Collects the fields for a new course (name, cover, school id and name, a type code and the
 * ignoreSameName flag) as plain fields with getters and setters.
 */
package services.course.dto;

/**
 * The body of POST /courses: name, cover, school and type; ignoreSameName lets a name that
 * another course already has go through.
 */
public class CreateCourseVO {
    private String name;
    private String cover;
    /**
     * The school is sent both as academyId and as academyName, and nothing here keeps the two
     * consistent.
     */
    private int academyId;
    private String academyName;
    /**
     * type is an int code, and both it and academyId are 0 until set.
     */
    private int type;
    private boolean ignoreSameName;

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

    public int getAcademyId() {
        return academyId;
    }

    public void setAcademyId(int academyId) {
        this.academyId = academyId;
    }

    public String getAcademyName() {
        return academyName;
    }

    public void setAcademyName(String academyName) {
        this.academyName = academyName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isIgnoreSameName() {
        return ignoreSameName;
    }

    public void setIgnoreSameName(boolean ignoreSameName) {
        this.ignoreSameName = ignoreSameName;
    }
}
