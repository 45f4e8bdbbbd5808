/*
 * Gathers four lists about a course in one object: textbooks, teachers, the user's classes and
 * other teachers' classes. Each list holds a small static nested bean with only the fields shown:
 * a name, a user id and name, or a class name. None of the lists is created here, so each stays
 * null until set. No class in this file implements Serializable.
 */
package services.course.dto;

import java.util.List;

/**
 * What a course already has, for the set-up wizard (/courses/guidePage/{id}): its textbooks,
 * teachers, the user's own classes and the classes of other teachers.
 */
public class GuidePageDto {
    private List<TextbooksBean> textbooks;
    private List<TeachersBean> teachers;
    private List<MyClasseesBean> myClassees;
    private List<OtherClassesBean> otherClasses;

    public List<TextbooksBean> getTextbooks() {
        return textbooks;
    }

    public void setTextbooks(List<TextbooksBean> textbooks) {
        this.textbooks = textbooks;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    public List<MyClasseesBean> getMyClassees() {
        return myClassees;
    }

    public void setMyClassees(List<MyClasseesBean> myClassees) {
        this.myClassees = myClassees;
    }

    public List<OtherClassesBean> getOtherClasses() {
        return otherClasses;
    }

    public void setOtherClasses(List<OtherClassesBean> otherClasses) {
        this.otherClasses = otherClasses;
    }

    /**
     * TextbooksBean keeps only a textbook's name and no id, so two textbooks with the same name
     * can't be told apart here.
     */
    public static class TextbooksBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class TeachersBean {
        private int userId;
        private String name;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * MyClasseesBean and OtherClassesBean have the same single field but are separate types, so
     * items of the two lists can't be mixed.
     */
    public static class MyClasseesBean {
        private String className;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    public static class OtherClassesBean {
        private String className;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}
