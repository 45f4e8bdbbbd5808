/*
 * Defines the integer event codes 1 to 12 that drive the IM state machine. A nested helper turns a
 * code into a readable Chinese label.
 */
package cn.lorrolor.imfsm;

/**
 * Description: IM状态机事件
 * <p/>
 */
public interface NImEvent {
    /**
     * 发送消息
     */
    int SEND_MSG = 1;

    /**
     * 接收到消息
     */
    int RECEIVE_MSG = 2;

    /**
     * 进入聊天窗口
     */
    int ENTER_CHAT_WINDOW = 3;

    /**
     * 离开聊天窗口
     */
    int LEAVE_CHAT_WINDOW = 4;

    /**
     * 后台切到前台
     */
    int BACK_TO_FORE = 5;

    /**
     * 前台切到后台
     */
    int FORE_TO_BACK = 6;

    /**
     * 连接成功
     */
    int IM_CONNECT_SUCCESS = 7;

    /**
     * 连接异常
     */
    int IM_CONNECT_FAILED = 8;

    /**
     * 视频通话开始
     */
    int VIDEO_CHAT_START = 9;

    /**
     * 视频通话结束
     */
    int VIDEO_CHAT_STOP = 10;

    /**
     * 网络恢复
     */
    int NETWORK_RESTORE = 11;

    /**
     * 主动断开
     */
    int DISCONNECT_AT_ONCE = 12;

    /**
     * Being nested in an interface, this class is implicitly public and static, so it is used as
     * NImEvent.Helper without any instance.
     */
    class Helper {
        /**
         * Compares the code against each constant in turn. Any value outside 1 to 12, such as 0 or
         * 13, falls through to the unknown-event label rather than throwing.
         */
        public static String name(int event) {
            if (event == SEND_MSG) {
                return "发送消息";
            } else if (event == RECEIVE_MSG) {
                return "接收消息";
            } else if (event == ENTER_CHAT_WINDOW) {
                return "进入聊窗";
            } else if (event == LEAVE_CHAT_WINDOW) {
                return "离开聊窗";
            } else if (event == BACK_TO_FORE) {
                return "后台切前台";
            } else if (event == FORE_TO_BACK) {
                return "前台切后台";
            } else if (event == IM_CONNECT_SUCCESS) {
                return "IM连接成功";
            } else if (event == IM_CONNECT_FAILED) {
                return "IM连接断开";
            } else if (event == VIDEO_CHAT_START) {
                return "视频通话开始";
            } else if (event == VIDEO_CHAT_STOP) {
                return "视频通话结束";
            } else if (event == NETWORK_RESTORE) {
                return "网络连接恢复";
            } else if (event == DISCONNECT_AT_ONCE) {
                return "主动断开";
            } else {
                return "未知事件";
            }
        }
    }
}
