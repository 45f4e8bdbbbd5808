/*
 * Adds an int role and a gender value to ProfileSummary.
 */
package cn.mivatro.chatlib.business;

import com.tencent.TIMFriendGenderType;

public interface UserProfileSummary extends ProfileSummary{
    int getRole();

    TIMFriendGenderType getUserSex();
}
