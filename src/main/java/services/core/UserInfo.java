package services.core;

import android.app.Activity;

import com.tencent.im.business.UserProfileSummary;

import java.io.Serializable;

import xutils.db.annotation.Id;
import xutils.db.annotation.NoAutoIncrement;
import xutils.db.annotation.Table;

/**
 * A user: the signed-in account's profile, and the class members cached in the u_user_tab table.
 * Roles: 8 teacher, 9 student (as the server and UserUtils.getRole number them).
 */
@Table(name = "u_user_tab")
public class UserInfo implements Serializable, UserProfileSummary {
    /**
     * Fixed so that serialized copies stay readable after fields change; change it only when old
     * copies must be rejected.
     */
    private static final long serialVersionUID = 1L;

    public static final int ROLE_TEA = 8;
    public static final int ROLE_STU = 9;
    /** A teacher whose account is not certified yet. */
    public static final int ROLE_CTF = 7;

    /**
     * The user id is the table key as given, and NoAutoIncrement keeps the table from assigning
     * its own, so two rows with one id collide.
     */
    @Id(column = "userID")
    @NoAutoIncrement
    private int userID;
    private String userName;
    private String loginName;
    private String name;
    private String email;
    private String telphone;
    private String cellphone;
    private String studentID;
    private String avatar;
    private String remark;
    private int sex;
    /**
     * Compared against ROLE_TEA, ROLE_STU and ROLE_CTF. isStudent is true only for 9, so a teacher
     * who is not certified yet (7) is not a student.
     */
    public int role;
    private int orgId;
    public String orgName;
    private String orgLogo;
    public int registerMode;
    /** The teacher's own profile while a teacher acts as a student (not a column). */
    public UserInfo teacher;

    public boolean isStudent() {
        return role == ROLE_STU;
    }

    /**
     * Returns the same userID field as getUserID.
     */
    public int getUserId() {
        return userID;
    }

    /** The user's identity in the IM SDK: the user name. */
    public String getIdentify() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    /**
     * The description is the student number, which is null until setStudentID is called.
     */
    public String getDescription() {
        return studentID;
    }

    /** No local picture: the avatar comes from getAvatarUrl. */
    public int getAvatarRes() {
        return 0;
    }

    /**
     * Returns the same sex field as getSex.
     */
    public int getUserSex() {
        return sex;
    }

    /** Tapping the user's own entry opens nothing. */
    public void onClick(Activity context) {
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }
}
