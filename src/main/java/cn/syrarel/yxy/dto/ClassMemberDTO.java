package cn.syrarel.yxy.dto;

/**
 * A member of a class as the member list sorts it: name, student number, growth and list position.
 */
public class ClassMemberDTO {
    /**
     * Unlike ClassItemInfoDTO this is not Serializable, so it cannot go into a Bundle as it is.
     */
    private String name;
    private String studentId;
    private int growth;
    /**
     * position stays 0 until set, the same as the first list position.
     */
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
