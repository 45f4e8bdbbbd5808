/*
 * Maps one row of c_classuser_tab, which ties a class to a user through classID and userID. The
 * xutils annotations bind the table name and the id column; every other field is a plain property
 * with a getter and a setter.
 */
package cn.syrarel.table;

import java.util.Date;

import services.table.UserDbModel;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * The membership of a user in a class (c_classuser_tab): its role there, status and join date.
 */
@Table(name = "c_classuser_tab")
public class ClassUser extends UserDbModel {
    /**
     * This is the primary key, which xutils maps to column id; the other fields carry no column
     * annotation.
     */
    @Id(column = "id")
    private int id;
    private int classID;
    private int userID;
    private int userType;
    private int status;
    /**
     * This is a java.util.Date, whereas Classes keeps its createDate as a Long.
     */
    private Date joinDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassID() {
        return classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(Date joinDate) {
        this.joinDate = joinDate;
    }
}
