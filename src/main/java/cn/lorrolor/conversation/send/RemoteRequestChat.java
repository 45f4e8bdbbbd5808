package cn.lorrolor.conversation.send;

import cn.lorrolor.conversation.NConversationManager;
import cn.lorrolor.conversation.msgutil.BaseMsg;
import cn.lorrolor.conversation.msgutil.MsgUtils;
import cn.lorrolor.conversation.msgutil.NMsgCode;
import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;

/**
 * The visitor asks the desk of the current setting for an agent. The request has its own id,
 * kept per setting: the desk's conversation information names it.
 */
public class RemoteRequestChat extends BaseMsg {
    public RemoteRequestChat() {
        super(NMsgCode.remoteRequestChat);
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        // Each request gets a new id.
        String requestId = MsgUtils.getMsgId();
        NConversationManager manager = SDKCoreManager.getInstance().getConversationManager();
        // Without a conversation manager, the request id is not recorded and no goods id is sent,
        // but the request is still built.
        if (manager != null) {
            // The id is recorded under the setting's id, so the desk's conversation information
            // can be matched to this request.
            manager.putTargetId2RequestId(globalUtil.templateId, requestId);
            put("goodsid", manager.goodsId);
        }
        put("requestid", requestId);
        put("templateid", globalUtil.templateId);
        put("userid", ntid());
        put("username", SDKCoreManager.getInstance().getUserName());
    }
}
