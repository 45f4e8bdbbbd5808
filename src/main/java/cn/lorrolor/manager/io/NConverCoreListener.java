/*
 * Declares the contract between the conversation core and its implementation. Most methods are
 * event callbacks that pass server data as plain strings, some with extra ints or flags. A few are
 * commands instead, such as turning push on, logging in to IM, sending hyper text or starting
 * trail upload. The interface fixes no call order and holds no state; each method stands on its
 * own.
 */
package cn.lorrolor.manager.io;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.lorrolor.conversation.msgutil.LeaveMsgSettingBody;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.lorrolor.push.PushType;
import cn.lorrolor.trailcollector.TrailCollector;

import java.util.List;

public interface NConverCoreListener {
    void setPushEnable(boolean enable);

    void initNtPush(Context context, PushType pushType);

    void onReceiveMsg(String json);

    void onRequestingKf();

    void onQueueInformation(String queueInformationJSON);

    void onUserHistoryConversations(String historyConversationsJSON);

    void onUserInformation(String userInformationJSON);

    void onConversationList(String conversationListJSON);

    void onConversationInformation(String conversationInformationJSON);

    void onConversationMemberInfo(String conversationMemberInfoJSON);

    void onConversationCooperate(String conversationCooperateJSON);

    void onPredictMessage(String predictMessageJSON);

    void onInviteConversationEvaluation(String inviteConversationEvaluationJSON);

    void onConversationLeaved();

    void onRobotSwitchResult(String state);

    void onConversationTerminated(String conversationTerminatedJSON);

    void onSystemMessage(String messageJSON);

    /**
     * The leave-message callback gets its data already split into separate values, with the
     * settings as a typed list of LeaveMsgSettingBody rather than a single string.
     */
    void onLeaveMsgInfo(String info, String msgTpl, int openState, int flag, String uid, String flags, List<LeaveMsgSettingBody> settings);

    void getHyperMsg(String hyperMsg);

    void onFastQuestion(String hyperMsg);

    void loginIM(LorrolorCoreCallback lorrolorCoreCallback);

    void onIMStatus(boolean isLogined, int isFqHidden);

    void onSendStatus(String currentSendMsgId, boolean isSendOk);

    void sendHyperText(String msg);

    void setHyper4OpenOtherPage(String hyperMsg);

    void onChatVideoLeave(String state, String remark);

    /**
     * Unlike the other methods this one returns an int, and it takes any number of TrailCollector
     * values, including none.
     */
    int startPushTrail(TrailCollector... trails);

    void onGetGroupListResult(String result);

    void onGetGroupUsersResult(String result);

    void onConversationCooperateResult(String cooperateJSON);

    void onChatVideoResult(int state, String sessionId);

    void onNotifyChatVideo(int state, String message);

    void onSettingsInfo(String groupId, String sdkGroupId, int saShowEntranceControl, int showTextControl, String showText);

    void setCustomButton(int buttonId, boolean display, View.OnClickListener hwOnClickListener);

    void onReceivePushMessage(Bundle messageBundle);

}
