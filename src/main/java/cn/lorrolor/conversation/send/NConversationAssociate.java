/*
 * Builds the message, code 3023, by which an agent asks others about a conversation; every field
 * goes into the body at construction.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

import org.json.JSONArray;

/** An agent asks other agents to share (or take over) a conversation. */
public class NConversationAssociate extends BaseMsg {
    /** An agent asked. */
    public static class NCooperateTargets {
        public String id;
    }

    /**
     * A null string leaves its field out of the body; targets may be empty, giving an empty
     * "targets" array, but a null array or a null element stops the loop with a
     * NullPointerException.
     */
    public NConversationAssociate(String converId, String ntid, String visitorNtid, int coopType, String description,
                                  NCooperateTargets... targets) {
        super(NMsgCode.remoteConversationAssociate);
        put("converid", converId);
        put("taskid", ntid);
        put("visitorid", visitorNtid);
        put("cooptype", coopType);
        put("description", description);
        JSONArray array = new JSONArray();
        for (NCooperateTargets target : targets) {
            array.put(target.id);
        }
        put("targets", array);
    }
}
