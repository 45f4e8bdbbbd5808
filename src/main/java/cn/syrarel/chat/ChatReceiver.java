/*
 * Reacts to two chat broadcast events: on a forced logout it starts CoreService with its logout
 * intent, and on a group profile event it opens the class details screen.
 */
package cn.syrarel.chat;

import android.content.Intent;

import cn.syrarel.core.service.CoreService;
import cn.syrarel.yxy.message.activity.ClassDetailsActivity;

import com.tencent.im.receiver.ChatBroadcastReceiver;

public class ChatReceiver extends ChatBroadcastReceiver {
    @Override
    public void onForceOffline() {
        super.onForceOffline();
        getContext().startService(CoreService.showLogOutIntent());
    }

    @Override
    public void onUserSigExpired() {
        super.onUserSigExpired();
    }

    @Override
    public void profile(String info) {
        super.profile(info);

    }

    @Override
    public void groupProfile(String info) {
        super.groupProfile(info);
        // The info string is trimmed and parsed as the integer class id, so non-numeric text
        // throws NumberFormatException. NEW_TASK is added because starting an activity from a
        // context that is not an Activity requires it.
        getContext().startActivity(
                new Intent(getContext(),
                        ClassDetailsActivity.class).putExtra("classId", Integer.parseInt(info.trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
