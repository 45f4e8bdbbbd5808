/*
 * Declares the calls the module makes on the chat window so that it redraws its message list,
 * queue, agent, evaluation, transfer and page states. It has only signatures, so no int codes are
 * defined here.
 */
package cn.lorrolor.chatuicore;

import android.content.Intent;

import cn.lorrolor.utils.entity.NMsg;

import java.util.List;

/** The chat window's side of the module: what it is told to show. */
public interface XNChatUICoreListener {
    /**
     * Carries the whole list together with one message and an int location.
     */
    void onNotifyFreshListview(List<NMsg> msgList, NMsg msg, int location);

    void notifyPredict(NMsg predictMsg);

    void notifyGiveUPQuene(boolean giveUp);

    void onNotifyFreshHistoryMsg(boolean isShowNewMsgHint, long lastMsgTime);

    /**
     * Queue state arrives as separate values: a name, a type, an abort value, the queue count, a
     * tip for the visitor and the agent's name.
     */
    void onNotifyQueueInfo(String name, int type, int abort, int queuecount, String queueClientTip, String waiterName);

    void onNotifyConversationInfo(String kfname, int status, int newcon);

    void showGoods(String goodInfo);

    void onNotifyEvaluatedResult(int errortype, String content, long evtReserve);

    void onNotifyInviteEvaluate(String invitetip);

    /**
     * The excuteid passed here also comes back in sendTransferResult, which ties the tip to its
     * result.
     */
    void onShowTransferTip(String transferTip, int timeOut, String excuteid);

    void sendTransferResult(int transferTimeout, String excuteid);

    void notifyEnterLeavmsg();

    void onNotifyVistorStatus(int onlineStatus);

    /**
     * Both this and openOtherPage4pop hand the window a ready Intent to start, rather than a URL.
     */
    void onNotifyOpenHyperPage(Intent intent);

    void openOtherPage4pop(Intent intent);

    void notifySendStatus(boolean isSending);

    void notifyRreshButtomHyperMedia(String payload, String visabliltxt);

    void refreshListView();

    void onNotifySettingsInfo(String name, String logo, String settings);

    void notifySnapView(String url, String html, int type);

    void reloadHistroy();
}
