/*
 * A single public mutable int field, 0 until assigned, with no accessors.
 */
package services.table;

/**
 * @description:用户表
 */
public class UserDbModel {
    public int currentUserId;
}
