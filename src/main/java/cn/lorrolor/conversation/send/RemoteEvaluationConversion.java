/*
 * Builds the visitor's evaluation message, code 3020, whose body carries the conversation id,
 * kind, remark and one {id, value} object per item.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

import org.json.JSONArray;
import org.json.JSONObject;

/** The visitor's evaluation of a conversation: its kind, a remark and the items chosen. */
public class RemoteEvaluationConversion extends BaseMsg {
    /** One evaluated item. */
    public static class NtEvaluation {
        public String id;
        public String value;
    }

    /**
     * Items keep the order in which they are passed; no items gives an empty "evaluation" array,
     * and a null reason leaves that field out.
     */
    public RemoteEvaluationConversion(String converId, int type, String reason, NtEvaluation... items) {
        super(NMsgCode.remoteEvaluationConversion);
        put("converid", converId);
        put("type", type);
        put("reason", reason);
        JSONArray array = new JSONArray();
        for (NtEvaluation item : items) {
            JSONObject json = new JSONObject();
            try {
                json.put("id", item.id);
                json.put("value", item.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            array.put(json);
        }
        put("evaluation", array);
    }
}
