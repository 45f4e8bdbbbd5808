/*
 * Holds three independent role flags, admin, teacher and assistant. Nothing stops more than one
 * being true, and all are false until set.
 */
package services.course.dto;

import java.io.Serializable;

/**
 * The user's roles in course teams (/users/role/{id}): course admin, teacher, assistant.
 */
public class CourseRoleDto implements Serializable {
    /**
     * The flags use is-style accessors, the usual bean form for booleans.
     */
    private boolean admin;
    private boolean teacher;
    private boolean assistant;

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isTeacher() {
        return teacher;
    }

    public void setTeacher(boolean teacher) {
        this.teacher = teacher;
    }

    public boolean isAssistant() {
        return assistant;
    }

    public void setAssistant(boolean assistant) {
        this.assistant = assistant;
    }
}
