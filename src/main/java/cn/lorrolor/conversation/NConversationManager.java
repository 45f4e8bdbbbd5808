package cn.lorrolor.conversation;

import android.text.TextUtils;

import cn.lorrolor.conversation.cManager.ConversationInfo;
import cn.lorrolor.conversation.cManager.WaiterInfo;
import cn.lorrolor.conversation.msgutil.LeaveMsgSettingBody;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat state of one site: its conversations, the window's settings (the switches of its
 * functions, leave-a-message), the agent in the chat, the queue, unread messages and the chat
 * requests sent per setting.
 */
public class NConversationManager {
    /**
     * Keyed by conversation id. Entries are added by getConversationInfo, which builds one for any
     * id that is not empty.
     */
    public final Map<String, ConversationInfo> conversationInfoMap = new ConcurrentHashMap<>();
    /**
     * Maps a setting id to the id of its last chat request. A new request for the same setting
     * replaces the old one.
     */
    private final Map<String, String> targetId2RequestId = new ConcurrentHashMap<>();

    public String siteId;
    public String sellerId;
    public String templateid;
    public String templateName;
    public String goodsId;
    /** 1: the window asks for an agent as soon as it opens. */
    public int autoconnect;
    public boolean chatWindowOpen;
    public int comeToChatWindowNum;
    public int newconver;
    public boolean isQueuing;
    public boolean isTouchVoice;
    public int visitor_chatStatus;

    public int enable_evaluate;
    public int enable_face;
    public int enable_input_guide;
    public int enable_picture;
    public int enable_smallVideo;
    public int enable_staffservice;
    public int enable_voiceInfo;
    public int enable_voice_recognition;
    public int voice_recognition_position;
    public int common_problems;
    public long sdkdisconnecttime;
    public String evaluateInfos;

    public String enterpriseLogo;
    public String enterpriseName;

    public boolean isAvailableLeavemsg;
    public int leaveMsgPlan;
    public String leaveMsgURL;
    public int leaveuseable;
    public int isNotice;
    public String noticeContent;
    public String kfname;
    public List<LeaveMsgSettingBody> leaveMsgSettingList;

    public String waiterId;
    public String waitername;
    public String waiterIconUrl;
    public String waiterSignature;
    /** 1 a person, 3 a robot. */
    public int waiterType;
    public List<WaiterInfo> waiterList;

    public int unReadMsgNum;
    public String newMsgId;
    public Long newMsgTime;

    /** The conversation of that id, made when first asked for; null for no id. */
    public ConversationInfo getConversationInfo(String converId) {
        // Both null and "" give null, so no entry is ever kept under an empty id.
        if (TextUtils.isEmpty(converId)) {
            return null;
        }
        ConversationInfo info = conversationInfoMap.get(converId);
        // Later calls with the same id return this same object, so state set on it (evaluation,
        // last time) is shared by all callers.
        if (info == null) {
            info = new ConversationInfo();
            info.setConverid(converId);
            conversationInfoMap.put(converId, info);
        }
        return info;
    }

    /** The id of the last chat request sent for a setting. */
    public String getTargetId2RequestIdMap(String targetId) {
        // A ConcurrentHashMap throws on a null key, so null is answered here with null.
        return targetId == null ? null : targetId2RequestId.get(targetId);
    }

    public void putTargetId2RequestId(String targetId, String requestId) {
        // A null id or request id is dropped silently, because the concurrent map takes no nulls.
        // Any earlier request id for that setting stays.
        if (targetId != null && requestId != null) {
            targetId2RequestId.put(targetId, requestId);
        }
    }

    public void setChatWindowStatus(boolean open) {
        chatWindowOpen = open;
    }

    /** The first message that came while the window was not looked at. */
    public void setUnReadNewMsg(String msgId, Long msgTime) {
        // Both values are replaced together. Passing nulls clears them.
        newMsgId = msgId;
        newMsgTime = msgTime;
    }
}
