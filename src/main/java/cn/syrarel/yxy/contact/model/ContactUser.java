/*
 * Holds one contact's profile, filled through setters, and exposes it through the
 * UserProfileSummary methods, several of which return the same fields as the plain getters:
 * getIdentify gives the user name, getDescription the student ID and getUserId the numeric user
 * ID. Being Serializable, a whole instance can be written and restored with Java serialization.
 * onClick is the only method that acts: it opens a one-to-one chat with this person.
 */
package cn.syrarel.yxy.contact.model;

import android.app.Activity;

import cn.syrarel.chat.view.ChatActivity;
import cn.syrarel.yxy.R;

import com.tencent.im.business.UserProfileSummary;
import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/**
 * A person of a class group in the contacts: their IM identity is their user name.
 */
public class ContactUser implements UserProfileSummary, Serializable {
    private int userID;
    private String userName;
    private String name;
    private String avatar;
    private String studentID;
    private Integer groupID;
    private int role;
    private int sex;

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

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    /**
     * groupID is stored as an Integer but returned as int, so it must have been set to a non-null
     * value first or the unboxing throws NullPointerException.
     */
    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    @Override
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public int getUserSex() {
        return sex;
    }

    @Override
    public String getAvatarUrl() {
        return avatar;
    }

    @Override
    public String getIdentify() {
        return userName;
    }

    @Override
    public String getDescription() {
        return studentID;
    }

    /**
     * Every contact gets the same drawable, whatever its avatar URL.
     */
    @Override
    public int getAvatarRes() {
        return R.drawable.group_icon;
    }

    @Override
    public int getUserId() {
        return userID;
    }

    @Override
    public void onClick(Activity context) {
        ChatActivity.navToChat(context, userID, getIdentify(), name, TIMConversationType.C2C);
    }
}
