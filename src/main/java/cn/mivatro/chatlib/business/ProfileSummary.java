package cn.mivatro.chatlib.business;

import android.app.Activity;

/**
 * 对象摘要
 */
public interface ProfileSummary {
    /**
     * 头像地址
     */
    String getAvatarUrl();

    /**
     * 默认头像资源
     */
    int getAvatarRes();

    /**
     * 对象显示名称
     */
    String getName();

    /**
     * 对象关键说明
     */
    String getDescription();

    /**
     * 对象标志 如群id
     */
    String getIdentify();

    /**
     * 点击事件
     */
    void onClick(Activity activity);
}
