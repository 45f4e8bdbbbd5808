/*
 * Adds four fields to those inherited from ClassMemberDTO: a member's user id, role number, sex
 * and avatar, each read and written through a plain getter and setter.
 */
package cn.syrarel.yxy.model;

import cn.syrarel.yxy.dto.ClassMemberDTO;

/**
 * A class member as /class/getClassInfo returns it.
 */
public class ClassMemberPO extends ClassMemberDTO {
    /**
     * userID and role start at 0 until a setter fills them, so a 0 cannot be told apart from a
     * value that was never set.
     */
    private int userID;
    private int role;
    private String sex;
    private String avatar;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
