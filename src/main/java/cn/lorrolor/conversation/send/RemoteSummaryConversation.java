/*
 * Builds the message that carries an agent's summaries of a conversation. Each summary entry
 * becomes a JSON object with its id and content, and all of them go out as one array under
 * "summary", next to the conversation id.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

import org.json.JSONArray;
import org.json.JSONObject;

/** An agent's summary of a conversation. */
public class RemoteSummaryConversation extends BaseMsg {
    /** One summary entry. */
    public static class NtSummary {
        public String id;
        public String content;
    }

    public RemoteSummaryConversation(String converId, NtSummary... summaries) {
        super(NMsgCode.remoteSummaryConversation);
        put("converid", converId);
        JSONArray array = new JSONArray();
        // With no summaries the array goes out empty. A null entry throws inside the try, so it is
        // printed and an empty object still goes into the array.
        for (NtSummary summary : summaries) {
            JSONObject json = new JSONObject();
            try {
                json.put("id", summary.id);
                json.put("content", summary.content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            array.put(json);
        }
        put("summary", array);
    }
}
