/*
 * Gives each kind of message on the module's link with the desk a fixed int code, which a BaseMsg
 * subclass passes to its constructor and createMsg4Send writes as the message's "m".
 */
package cn.lorrolor.conversation.msgutil;

/**
 * The codes ("m") of the messages between the module and the desk. 30xx go to the desk, 50xx and
 * 62xx come from it.
 */
public interface NMsgCode {
    /**
     * Interface fields are implicitly public static final compile-time constants, so callers hold
     * copies of these numbers and must be recompiled if one changes.
     */
    int remoteRequestChat = 3001;
    int remoteSendMessage = 3003;
    int remoteOnPredictMessage = 3004;
    int remoteEnterConversation = 3005;
    int remoteLeaveConversation = 3006;
    int remoteExitConversation = 3007;
    int remoteJoinConversation = 3008;
    int remoteExitQueue = 3009;
    int remoteChangeUserStatus = 3010;
    int remoteRobotSwitchArtificial = 3011;
    int remoteGetUser = 3012;
    int remoteGetUserConversation = 3013;
    int remoteGetUserHistoryConversions = 3014;
    int remoteGetPendingConversation = 3015;
    int remoteEvaluationConversion = 3020;
    int remoteSummaryConversation = 3021;
    int remoteInviteEvaluationConverstion = 3022;
    int remoteConversationAssociate = 3023;
    int remoteConversationAssociateResult = 3024;
    int remoteStreamMedia = 3040;
    int remoteCallBackStreamMedia = 3041;
    int remoteLeaveStreamMedia = 3042;

    /**
     * A received code often shares its last two digits with the sent code of the same name, as
     * remoteSendMessage 3003 and remoteNotifySendMessage 5003.
     */
    int remoteNotifyConversationInformation = 5001;
    int remoteNotifyQueueInformation = 5002;
    int remoteNotifySendMessage = 5003;
    int remoteNotifyOnPredictMessage = 5004;
    int remoteNotifyUserInformation = 5005;
    int remoteNotifyConversationMemberInfo = 5006;
    int remoteNotifyConversationTerminated = 5007;
    int remoteNotifyConversationList = 5008;
    int remoteNotifyUserHistoryConversations = 5009;
    int remoteNotifyGetGroupListResult = 5010;
    int remoteNotifyGetGroupUsersResult = 5011;
    int remoteNotifyCooperate = 5012;
    int remoteNotifyCooperateResult = 5013;
    int remoteNotifyPendingConversation = 5014;
    int remoteNotifyRobotSwitchArtiFail = 5026;
    int remoteNotifyInviteConversationEvaluation = 5031;
    int remoteNotifyStreamMedia = 5040;
    int remoteNotifyCallBackStreamMedia = 5041;
    int remoteNotifyLeaveStreamMedia = 5042;
    /**
     * The one code outside the 30xx and 50xx ranges.
     */
    int remoteNotifySystemMessage = 6201;
}
