/*
 * Turns IM business events into lifecycle state changes. handleEvent passes an int event code to
 * one handler per event, and each handler asks NBusinessConditionQuerier about IM availability,
 * the chat window, foreground, video chat and elapsed times to pick a target state. The target is
 * applied through NImLifecycleFsm.setImStatus, which does the connect, keep or timed-release work.
 * Moves to DECAY go through two helpers that first store the delay and reset flag in the FSM,
 * because the FSM reads them only when DECAY is entered.
 */
package cn.lorrolor.imfsm;

import cn.lorrolor.network.imInf.utils.NLogger.NLogger;

class NImEventHandler implements NImLifecycleStatus, NImEvent {

    private static final String TAG = "IM生命周期";

    /**
     * A code that matches no case only produces the log line and leaves the state unchanged.
     */
    static void handleEvent(final int event) {
        NLogger.t(TAG).i("处理业务事件: " + NImEvent.Helper.name(event));
        switch (event) {
            case SEND_MSG: {
                onEvent_SendMsg();
                break;
            }
            case RECEIVE_MSG: {
                onEvent_ReceiveMsg();
                break;
            }
            case ENTER_CHAT_WINDOW: {
                onEvent_EnterChatWindow();
                break;
            }
            case LEAVE_CHAT_WINDOW: {
                onEvent_LeaveChatWindow();
                break;
            }
            case BACK_TO_FORE: {
                onEvent_BackToFore();
                break;
            }
            case FORE_TO_BACK: {
                onEvent_ForeToBack();
                break;
            }
            case IM_CONNECT_SUCCESS: {
                onEvent_ImConnectSuccess();
                break;
            }
            case IM_CONNECT_FAILED: {
                onEvent_ImConnectFailed();
                break;
            }
            case VIDEO_CHAT_START: {
                onEvent_VideoChatStart();
                break;
            }
            case VIDEO_CHAT_STOP: {
                onEvent_VideoChatStop();
                break;
            }
            case NETWORK_RESTORE: {
                onEvent_NetworkRestore();
                break;
            }
            case DISCONNECT_AT_ONCE: {
                onEvent_DisconnectAtOnce();
                break;
            }
        }
    }

    /**
     * The flag and delay are set before the status because setImStatus(DECAY) reads them at once;
     * with reset false, a running countdown can only be shortened, so repeated background signals
     * cannot postpone the release.
     */
    private static void decayAsContinue(long delay) {
        NImLifecycleFsm.setDecayReset(false);
        NImLifecycleFsm.setDecayDelay(delay);
        NImLifecycleFsm.setImStatus(DECAY);
    }

    /**
     * With reset true, any running countdown is cancelled and restarted in full, e.g. 20000 ms
     * remaining and a 60000 ms delay gives a fresh 60000 ms.
     */
    private static void decayAsReset(long delay) {
        NImLifecycleFsm.setDecayReset(true);
        NImLifecycleFsm.setDecayDelay(delay);
        NImLifecycleFsm.setImStatus(DECAY);
    }

    /**
     * An available IM keeps whatever state it has, including a pending DECAY countdown.
     */
    private static void onEvent_SendMsg() {
        NLogger.t(TAG).i("事件: 发送消息");
        if (!NBusinessConditionQuerier.isImAvaliable()) {
            NLogger.t(TAG).i("IM不可用, 将IM状态置为 [建立]");
            NImLifecycleFsm.setImStatus(ESTABLISH);
        } else {
            NLogger.t(TAG).i("IM可用, 不做操作");
        }
    }

    /**
     * Each message received in background outside the chat window restarts the full
     * BACKGROUND_IM_COUNTDOWN, so the connection stays up for that long after the last message.
     */
    private static void onEvent_ReceiveMsg() {
        NLogger.t(TAG).i("事件: 收到消息");
        if (!NBusinessConditionQuerier.inChatWindow()) {
            NLogger.t(TAG).i("不在聊窗内");
            if (NBusinessConditionQuerier.inForeground()) {
                NLogger.t(TAG).i("在前台, 不做操作");
            } else {
                NLogger.t(TAG).i("在后台, IM状态置为 [衰减], 重置衰减计时, 后台衰减计时: " + NBusinessConditionQuerier.BACKGROUND_IM_COUNTDOWN + "毫秒");
                decayAsReset(NBusinessConditionQuerier.BACKGROUND_IM_COUNTDOWN);
            }
        } else {
            NLogger.t(TAG).i("在聊窗内, 不做操作");
        }
    }

    /**
     * Without auto-connect mode, a disconnected IM stays down here until another event, such as
     * sending a message, asks for ESTABLISH.
     */
    private static void onEvent_EnterChatWindow() {
        NLogger.t(TAG).i("事件: 进入聊窗");
        if (!NBusinessConditionQuerier.isImAvaliable()) {
            NLogger.t(TAG).i("IM不可用");
            if (NBusinessConditionQuerier.isAutoConnect()) {
                NLogger.t(TAG).i("直连模式, 将IM状态置为 [建立]");
                NImLifecycleFsm.setImStatus(ESTABLISH);
            } else {
                NLogger.t(TAG).i("非直连模式, 不做操作");
            }
        } else {
            NLogger.t(TAG).i("IM可用, IM状态置为 [保持]");
            //即使在后台进入窗口, 也跟随窗口事件将IM状态移至 [保持]
            NImLifecycleFsm.setImStatus(KEEP);
        }
    }

    private static void onEvent_LeaveChatWindow() {
        NLogger.t(TAG).i("事件: 离开聊窗");
        if (NBusinessConditionQuerier.isImAvaliable()) {
            NLogger.t(TAG).i("IM可用, IM状态置为 [保持]");
            NImLifecycleFsm.setImStatus(KEEP);
        } else {
            NLogger.t(TAG).i("IM不可用, 不做操作");
        }
    }

    /**
     * A reconnect needs both conditions: chat activity in the previous connection and a background
     * stay within the querier's limit.
     */
    private static void onEvent_BackToFore() {
        NLogger.t(TAG).i("事件: 后台 -> 前台");
        if (NBusinessConditionQuerier.isImAvaliable()) {
            NLogger.t(TAG).i("IM可用, IM状态置为 [保持]");
            NImLifecycleFsm.setImStatus(KEEP);
        } else {
            NLogger.t(TAG).i("IM不可用");
            if (NBusinessConditionQuerier.hasChatted() && !NBusinessConditionQuerier.tooLongInBackground()) {
                NLogger.t(TAG).i("上次IM连接中有过咨询行为, 且后台未超过10分钟, 应重连IM, IM状态置为 [建立]");
                NImLifecycleFsm.setImStatus(ESTABLISH);
            } else {
                NLogger.t(TAG).i("上次IM连接中没有咨询行为, 或后台已超过10分钟, 不重连IM");
            }
        }
    }

    /**
     * No reset, so a shorter pending countdown, such as one from DISCONNECT_AT_ONCE, keeps its
     * earlier deadline; an active video chat leaves the state as it is.
     */
    private static void onEvent_ForeToBack() {
        NLogger.t(TAG).i("事件: 前台 -> 后台");
        if (NBusinessConditionQuerier.isImAvaliable()) {
            NLogger.t(TAG).i("IM可用");
            if (NBusinessConditionQuerier.onVideoChatting()) {
                NLogger.t(TAG).i("当前视频聊天进行中, IM状态不做改变");
            } else {
                NLogger.t(TAG).i("当前没有视频聊天, IM状态置为 [衰减], 不重置衰减计时, 后台衰减计时: " + NBusinessConditionQuerier.BACKGROUND_IM_COUNTDOWN + "毫秒");
                decayAsContinue(NBusinessConditionQuerier.BACKGROUND_IM_COUNTDOWN);
            }
        } else {
            NLogger.t(TAG).i("IM不可用, 不做操作");
        }
    }

    /**
     * A connection made in background goes to DECAY so it is released after
     * BACKGROUND_IM_COUNTDOWN unless a shorter countdown is already pending.
     */
    private static void onEvent_ImConnectSuccess() {
        NLogger.t(TAG).i("事件: IM连接成功");
        if (NBusinessConditionQuerier.inChatWindow()) {
            NLogger.t(TAG).i("在聊窗内, IM状态置为 [保持]");
            NImLifecycleFsm.setImStatus(KEEP);
        } else {
            NLogger.t(TAG).i("在聊窗外");
            if (NBusinessConditionQuerier.inForeground()) {
                NLogger.t(TAG).i("在前台, IM状态置为 [保持]");
                NImLifecycleFsm.setImStatus(KEEP);
            } else {
                NLogger.t(TAG).i("在后台, IM状态置为 [衰减], 不重置衰减计时, 后台衰减计时: " + NBusinessConditionQuerier.BACKGROUND_IM_COUNTDOWN + "毫秒");
                decayAsContinue(NBusinessConditionQuerier.BACKGROUND_IM_COUNTDOWN);
            }
        }
    }

    private static void onEvent_ImConnectFailed() {
        NLogger.t(TAG).i("事件: IM连接断开");
        NLogger.t(TAG).i("IM状态置为 [闲置]");
        NImLifecycleFsm.setImStatus(IDLE);
    }

    /**
     * KEEP cancels any pending release, so the connection survives the call even in background.
     */
    private static void onEvent_VideoChatStart() {
        NLogger.t(TAG).i("事件: 视频通话开始");
        NLogger.t(TAG).i("IM状态置为 [保持]");
        NImLifecycleFsm.setImStatus(KEEP);
    }

    /**
     * Follows onEvent_ImConnectSuccess when IM is still available; an unavailable IM goes to IDLE
     * rather than reconnecting.
     */
    private static void onEvent_VideoChatStop() {
        NLogger.t(TAG).i("事件: 视频通话结束");
        if (NBusinessConditionQuerier.isImAvaliable()) {
            NLogger.t(TAG).i("IM可用");
            if (NBusinessConditionQuerier.inChatWindow()) {
                NLogger.t(TAG).i("在聊窗内, IM状态置为 [保持]");
                NImLifecycleFsm.setImStatus(KEEP);
            } else {
                NLogger.t(TAG).i("在聊窗外");
                if (NBusinessConditionQuerier.inForeground()) {
                    NLogger.t(TAG).i("在前台, IM状态置为 [保持]");
                    NImLifecycleFsm.setImStatus(KEEP);
                } else {
                    NLogger.t(TAG).i("在后台, IM状态置为 [衰减], 不重置衰减计时, 后台衰减计时: " + NBusinessConditionQuerier.BACKGROUND_IM_COUNTDOWN + "毫秒");
                    decayAsContinue(NBusinessConditionQuerier.BACKGROUND_IM_COUNTDOWN);
                }
            }
        } else {
            NLogger.t(TAG).i("IM不可用, IM状态置为 [闲置]");
            NImLifecycleFsm.setImStatus(IDLE);
        }
    }

    /**
     * Rebuilds only when tooLongNetInvalid reports the outage within NET_INVALID_TIMEOUT.
     */
    private static void onEvent_NetworkRestore() {
        NLogger.t(TAG).i("事件: 网络连接恢复");
        if (!NBusinessConditionQuerier.isImAvaliable()) {
            NLogger.t(TAG).i("IM连接不可用");
            if (!NBusinessConditionQuerier.tooLongNetInvalid()) {
                NLogger.t(TAG).i("断网未超过超时: " + NBusinessConditionQuerier.NET_INVALID_TIMEOUT + "毫秒, 需重建IM");
                NImLifecycleFsm.setImStatus(ESTABLISH);
            } else {
                NLogger.t(TAG).i("断网已超过超时: " + NBusinessConditionQuerier.NET_INVALID_TIMEOUT + "毫秒, 不做操作");
            }
        } else {
            NLogger.t(TAG).i("IM连接可用, 不做操作");
        }
    }

    /**
     * The reset variant makes AT_ONCE_IM_COUNTDOWN replace any pending countdown, longer or
     * shorter.
     */
    private static void onEvent_DisconnectAtOnce() {
        NLogger.t(TAG).i("事件: 主动断开");
        if (NBusinessConditionQuerier.isImAvaliable()) {
            NLogger.t(TAG).i("IM可用: IM状态置为 [衰减], 重置衰减计时, 主动断开衰减计时: 1毫秒");
            decayAsReset(NBusinessConditionQuerier.AT_ONCE_IM_COUNTDOWN);
        } else {
            NLogger.t(TAG).i("IM不可用, 不做操作");
        }
    }

}
