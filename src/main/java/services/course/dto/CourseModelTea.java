/*
 * Extends the shared course model with what a teacher's course list needs: the school, the user's
 * admin and assistant flags, class and student counts, the creator, an entered flag and a
 * permission group id. It adds no logic. Each member is a field with a getter or is-style boolean
 * accessor and a setter, and id, name, cover and publish status come from its parent classes.
 */
package services.course.dto;

/**
 * A course as a teacher sees it (/courses): school, the user's role in the course team, counts of
 * classes and students, and whether the user has entered it yet.
 */
public class CourseModelTea extends CourseModel {
    private int academyId;
    private String academyName;
    /**
     * Booleans default to false, so an entry whose admin and assistant flags were never set reads
     * as holding neither role.
     */
    private boolean admin;
    private boolean assistant;
    private int classCount;
    private int userCount;
    /**
     * creator is held as a bare int and is 0 until set.
     */
    private int creator;
    private boolean entered;
    private int permissionGroupId;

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

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isAssistant() {
        return assistant;
    }

    public void setAssistant(boolean assistant) {
        this.assistant = assistant;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public boolean isEntered() {
        return entered;
    }

    public void setEntered(boolean entered) {
        this.entered = entered;
    }

    public int getPermissionGroupId() {
        return permissionGroupId;
    }

    public void setPermissionGroupId(int permissionGroupId) {
        this.permissionGroupId = permissionGroupId;
    }
}
