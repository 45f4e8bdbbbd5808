package cn.syrarel.chat.view;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The chat screen opened from the conversation and contact lists with a ChatInfo.
 */
public class ChatV2Activity extends ChatActivity {

    public static void launch(Activity activity, ChatInfo chatInfo) {
        Intent intent = new Intent(activity, ChatV2Activity.class);
        intent.putExtra(IDENTIFY, chatInfo.getId());
        intent.putExtra(NAME, chatInfo.getChatName());
        // The same three extras as navToChat, which ChatActivity.onCreate reads.
        intent.putExtra(TYPE, chatInfo.getType());
        activity.startActivity(intent);
    }
}
