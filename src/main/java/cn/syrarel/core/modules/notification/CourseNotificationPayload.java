package cn.syrarel.core.modules.notification;

/**
 * 课程通知, 消息通知的几种类型
 */
public class CourseNotificationPayload extends BaseNotificationPayload {
}
