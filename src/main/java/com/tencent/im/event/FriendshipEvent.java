package com.tencent.im.event;

/**
 * 关注关系事件通知类
 */
public class FriendshipEvent {

}
