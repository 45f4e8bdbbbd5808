/*
 * Builds the request, code 3014, for one page of past conversations; page and rows are always set,
 * while a null condition is left out of the body.
 */
package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.NMsgCode;

/** Asks for a page of past conversations. */
public class RemoteGetUserHistoryConversions extends BaseMsg {
    public RemoteGetUserHistoryConversions(int pageNo, int pageSize, String condition) {
        super(NMsgCode.remoteGetUserHistoryConversions);
        put("page", pageNo);
        put("rows", pageSize);
        put("condition", condition);
    }
}
