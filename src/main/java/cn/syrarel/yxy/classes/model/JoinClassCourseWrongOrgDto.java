package cn.syrarel.yxy.classes.model;

/**
 * The result of a class check with code 3: the school (organisation) that the class belongs to.
 */
public class JoinClassCourseWrongOrgDto {
    /**
     * Name of that school. It is null until set.
     */
    private String school;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
