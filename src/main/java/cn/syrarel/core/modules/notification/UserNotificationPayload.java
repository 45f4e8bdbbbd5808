package cn.syrarel.core.modules.notification;

/**
 * 个人通知, 消息通知的几种类型
 */
public class UserNotificationPayload extends BaseNotificationPayload {
}
