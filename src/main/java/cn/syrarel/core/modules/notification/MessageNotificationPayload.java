/*
 * A chat notification payload built from an IM SDK message. It converts the message once through
 * MessageFactory, keeps the inherited title, and uses the converted message's summary as the
 * content.
 */
package cn.syrarel.core.modules.notification;

import cn.syrarel.chat.model.message.Message;
import cn.syrarel.chat.model.message.MessageFactory;

import com.tencent.imsdk.TIMMessage;

/**
 * 聊天通知, 消息通知的几种类型
 */
public class MessageNotificationPayload extends BaseNotificationPayload {
    protected static final String msg_ch[] = {"发来一条消息", "发来一张图片", "发来一段语音",
            "发来位置信息", "发来一个视频", "发来一个文件", "%1个联系人发来%2条消息"};

    private Message mMessage;

    public MessageNotificationPayload(TIMMessage message) {
        // The conversion runs once here; getContent reuses the stored result on each call.
        mMessage = MessageFactory.getMessage(message);
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    @Override
    public String getContent() {
        return mMessage.getSummary(null);
    }

}
