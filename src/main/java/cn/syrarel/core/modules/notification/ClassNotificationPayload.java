package cn.syrarel.core.modules.notification;

/**
 * 班级通知, 消息通知的几种类型
 */
public class ClassNotificationPayload extends BaseNotificationPayload {
}
