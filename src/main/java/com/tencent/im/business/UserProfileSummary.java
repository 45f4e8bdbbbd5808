/*
 * Profile summary for a single user, adding role and sex codes.
 */
package com.tencent.im.business;

public interface UserProfileSummary extends ProfileSummary {

    public int getRole();//学生/老师/其他

    public int getUserSex();//性别

}
