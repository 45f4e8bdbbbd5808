/*
 * Abstract model of one conversation for the conversation list. Subclasses supply the avatar,
 * name, unread count, last message summary and time, and they mark messages read and open the chat
 * screen. The fields identify, name and type are public and set directly, and getIdentify returns
 * identify as stored.
 */
package cn.syrarel.chat.model;

import android.app.Activity;
import android.content.Context;

import com.tencent.imsdk.TIMConversationType;

/**
 * A conversation as the conversation list shows it: peer, name, avatar, unread count and last
 * message.
 */
public abstract class Conversation {
    public String identify;
    public String name;
    public TIMConversationType type;

    public String getIdentify() {
        return identify;
    }

    public abstract int getAvatar();

    public abstract String getAvatarUrl();

    public abstract String getName();

    public abstract long getUnreadNum();

    public abstract String getLastMessageSummary();

    /**
     * By default the context is ignored and the plain summary is returned; a subclass may override
     * this to return styled text.
     */
    public CharSequence getLastMessageSummary(Context context) {
        return getLastMessageSummary();
    }

    public abstract long getLastMessageTime();

    public abstract void readAllMessage();

    public abstract void navToDetail(Activity activity);
}
