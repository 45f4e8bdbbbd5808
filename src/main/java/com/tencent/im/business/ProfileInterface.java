/*
 * Lookup contract returning user or general profile summaries for an identify string.
 */
package com.tencent.im.business;

/**
 * 代理对象需要实现的接口
 */
public interface ProfileInterface {

    UserProfileSummary getUserProfileSummary(String identify);

    ProfileSummary getProfileSummary(String identify);
}
