/*
 * Plain mutable holder with getters and setters that check nothing; as it is Serializable it can
 * go through Java serialization, using the default computed serialVersionUID since none is
 * declared.
 */
package cn.syrarel.yxy.dto;

import java.io.Serializable;

/**
 * The class whose members are shown: id, name, code and number of students.
 */
public class ClassItemInfoDTO implements Serializable {
    /**
     * The ints start at 0 and the Strings at null until a setter runs.
     */
    private int classId;
    private String className;
    private String classCode;
    private int studentNumber;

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

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public int getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(int studentNumber) {
        this.studentNumber = studentNumber;
    }
}
