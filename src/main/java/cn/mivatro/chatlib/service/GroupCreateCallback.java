package cn.mivatro.chatlib.service;

import cn.mivatro.chatlib.business.ProfileSummary;
import cn.mivatro.chatlib.event.ConversationEvent;
import cn.mivatro.chatlib.event.MessageEvent;
import cn.mivatro.chatlib.utils.LoggerUtil;

import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;
import com.tencent.TIMValueCallBack;

/**
 * Callback for group creation. On success it hands ownership to "admin", then marks the group
 * conversation read and refreshes message observers.
 */
final class GroupCreateCallback implements TIMValueCallBack<String> {
    final ProfileSummary group;

    GroupCreateCallback(ProfileSummary group) {
        this.group = group;
    }

    @Override
    public void onSuccess(final String classId) {
        // Ownership is changed on group.getIdentify(), while the conversation below uses the
        // classId returned by the SDK.
        TIMGroupManager.getInstance().modifyGroupOwner(group.getIdentify(), "admin", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LoggerUtil.error("modify i=" + i + " s=" + s);
            }

            @Override
            public void onSuccess() {
                LoggerUtil.error("classId==" + classId + "   name=" + group.getName());
                // Runs only after the owner change succeeds; if that fails, the conversation is
                // left unread and no update is sent.
                ConversationEvent.getInstance().getGroupConversation(classId).setReadMessage();
                MessageEvent.getInstance().notifyUpdate();
            }
        });

    }

    @Override
    public void onError(int i, String s) {
        LoggerUtil.error("error===" + i + "   innerId===" + s);
        // For error codes 10021 and 10004 it tries to join the existing group instead, with no
        // handler, so the join result is only logged.
        if(10021==i||10004==i) {
            GroupService.joinGroup(group.getIdentify(), "", null);
        }
    }
}
