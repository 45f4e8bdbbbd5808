/*
 * Looks up profile summaries with no argument or by an identify string, and also gives group
 * members and the user's own profile.
 */
package cn.mivatro.chatlib.business;

import java.util.List;

/**
 * 配置信息
 */
public interface ProfileInterface {
    ProfileSummary getProfileSummary();

    ProfileSummary getProfileSummary(String identify);

    UserProfileSummary getUserProfileSummary();

    UserProfileSummary getUserProfileSummary(String identify);

    List<? extends UserProfileSummary> getGroupMembers(String identify);

    UserProfileSummary getSelfProfileSummary();

}
