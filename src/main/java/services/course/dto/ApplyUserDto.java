/*
 * Holds one student's application record for a class as plain get/set pairs with no checks or
 * derived values. It records who applied (id, name, sex, head image), which class (id and name)
 * and a status. Every field is a primitive or a String, so Java object serialization can write the
 * whole object.
 */
package services.course.dto;

import java.io.Serializable;

/**
 * A student's application to join or leave a class, as the class apply lists show it.
 */
public class ApplyUserDto implements Serializable {
    private int userID;
    private String name;
    private String sex;
    private String headimage;
    private int classId;
    private String className;
    /**
     * status is a bare int code with no constants defined here, and it reads 0 until set.
     */
    private int status;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
