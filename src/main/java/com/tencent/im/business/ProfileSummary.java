package com.tencent.im.business;

import android.app.Activity;

/**
 * 个人资料以及群资料的摘要信息，列表展示所需信息都应该从此接口获取
 */
public interface ProfileSummary {

    /**
     * Getters for the list display; avatar URL or a local avatar resource.
     */
    public String getAvatarUrl();//头像

    public String getName();//名字

    public String getIdentify();//标识

    public String getDescription();//描述

    public int getAvatarRes();//本地头像

    public int getUserId();//唯一id

    void onClick(Activity context);//点击

}
