package cn.syrarel.core.modules.notification;

/**
 * 系统通知, 消息通知的几种类型
 */
public class SysNotificationPayload extends BaseNotificationPayload {
}
