/*
 * Carries the editable fields of an existing course (name, cover, school id and an ignoreSameName
 * flag) with plain getters and setters.
 */
package services.course.dto;

/**
 * The body of PUT /courses/{id}: the new name, cover and school.
 */
public class CourseModifyDto {
    private String name;
    private String cover;
    private int academyId;
    /**
     * Left unset, ignoreSameName is false and academyId is 0, which are Java's defaults for those
     * types.
     */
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

    public boolean isIgnoreSameName() {
        return ignoreSameName;
    }

    public void setIgnoreSameName(boolean ignoreSameName) {
        this.ignoreSameName = ignoreSameName;
    }
}
