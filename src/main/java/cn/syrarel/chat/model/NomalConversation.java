/*
 * Wraps one SDK conversation so that conversation lists and the chat screen can show its avatar,
 * name, unread count and latest activity. The name and avatar URL are looked up on every call
 * through the shared contact proxy, keyed by the peer id. When no profile is found, they fall back
 * to the stored name or the peer id. A draft saved on the SDK conversation competes with the
 * cached last message, and whichever is newer drives both the summary text and the time. Those two
 * values therefore reflect new messages only after setLastMessage is called.
 */
package cn.syrarel.chat.model;

import android.app.Activity;
import android.text.TextUtils;

import cn.mivatro.chatlib.business.InitBusiness;
import cn.mivatro.chatlib.business.ProfileSummary;
import cn.mivatro.chatlib.business.UserProfileSummary;
import cn.mivatro.uilib.R;
import cn.syrarel.chat.model.message.Message;
import cn.syrarel.chat.model.message.TextMessage;
import cn.syrarel.chat.view.ChatActivity;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;

/**
 * 普通会话，管理会话基本信息，会话列表以及会话界面使用
 */

public class NomalConversation extends Conversation {

    private TIMConversation conversation;   // 该会话对应的sdk conversation实体
    private Message lastMessage;            // 最后一条消息

    /**
     * type and identify are inherited fields and are fixed here from the SDK object; getType at
     * the end rereads the SDK object instead of using the field.
     */
    public NomalConversation(TIMConversation conversation){
        this.conversation = conversation;
        this.type = conversation.getType();
        this.identify = conversation.getPeer();
    }

    public void setLastMessage(Message message){
        lastMessage = message;
    }

    @Override
    public int getAvatar() {
        // C2C and Group map to local drawables; any other conversation type yields 0.
        switch (type){
            case C2C:
                return R.drawable.head_defult;
            case Group:
                return cn.syrarel.yxy.R.drawable.allmsg_group;
            default:
                break;
        }
        return 0;
    }

    /**
     * When the proxy has no profile, the fallback is the inherited name field as last set by
     * getName, not a URL. Without a contact proxy, or for types other than Group and C2C, the
     * result is an empty string.
     */
    @Override
    public String getAvatarUrl() {
        String avatarurl = "";
        if (InitBusiness.contactProxy!=null){
            if (type==TIMConversationType.Group) {
                ProfileSummary profile = InitBusiness.contactProxy.getProfileSummary(identify);
                if (profile==null){
                    avatarurl = name;
                }else {
                    avatarurl = profile.getAvatarUrl();
                }
            }else if(type==TIMConversationType.C2C){
                UserProfileSummary userProfileSummary = InitBusiness.contactProxy.getUserProfileSummary(identify);
                if (userProfileSummary==null){
                    avatarurl = name;
                }else {
                    avatarurl = userProfileSummary.getAvatarUrl();
                }
            }
        }
        return avatarurl;
    }

    @Override
    public void navToDetail(Activity activity) {
        // This local variable shadows the inherited name field, and it stays null when no profile
        // is found, so the chat screen may receive null instead of the peer id.
        String name = null;
        if (InitBusiness.contactProxy!=null){
            if (type==TIMConversationType.Group) {
                ProfileSummary profile = InitBusiness.contactProxy.getProfileSummary(identify);
                if (profile!=null){
                    name = profile.getName();
                }
            }else if(type==TIMConversationType.C2C){
                UserProfileSummary userProfileSummary = InitBusiness.contactProxy.getUserProfileSummary(identify);
                if (userProfileSummary!=null){
                    name = userProfileSummary.getName();
                }
            }
        }

        //开启聊天界面
        ChatActivity.navToChat(activity, identify, name, type);
    }

    @Override
    public String getLastMessageSummary() {
        // The draft is wrapped in a TextMessage only to build its summary text.
        if(conversation.hasDraft()){

            TextMessage draft = new TextMessage(conversation.getDraft());
            // Example: a last message at 100 and a draft at 150 give the draft prefix plus the
            // draft's summary; a draft at 90 gives the last message's summary. On equal times the
            // message wins, because the test is strictly less than.
            if (lastMessage == null || lastMessage.getMessage().timestamp() < conversation.getDraft().getTimestamp()){
                return InitBusiness.mContext.getString(cn.syrarel.yxy.R.string.text_chat_conversation_draft) + draft.getSummary();
            }else return lastMessage.getSummary();
        }else if(lastMessage == null){
            return "";
        }else return lastMessage.getSummary();
    }

    @Override
    public String getName() {
        // Writes the inherited name field as a side effect, so later calls and getAvatarUrl keep
        // the last known profile name if the proxy later returns no profile.
        if (InitBusiness.contactProxy!=null){
            if (type==TIMConversationType.Group) {
                ProfileSummary profile = InitBusiness.contactProxy.getProfileSummary(identify);
                name = profile==null?name:profile.getName();
            }else if(type==TIMConversationType.C2C){
                UserProfileSummary userProfileSummary = InitBusiness.contactProxy.getUserProfileSummary(identify);
                name = userProfileSummary==null?name:userProfileSummary.getName();
            }
        }
        // A null or empty name falls back to the peer id, and that id is also stored in the field.
        if (TextUtils.isEmpty(name)){
            name = identify;
        }
        return name;
    }

    @Override
    public long getUnreadNum() {
        if (conversation == null) return 0;
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null){
            conversation.setReadMessage();
        }
    }

    @Override
    public long getLastMessageTime(){
        if(conversation.hasDraft()){
            // Uses the same comparison as getLastMessageSummary, so the time shown matches the
            // text shown; with neither a draft nor a message it returns 0.
            if (lastMessage == null || lastMessage.getMessage().timestamp() < conversation.getDraft().getTimestamp()){
                return conversation.getDraft().getTimestamp();
            }else return lastMessage.getMessage().timestamp();
        }else if(lastMessage == null){
            return 0;
        }else return lastMessage.getMessage().timestamp();
    }

    public TIMConversationType getType(){return conversation.getType();}
}
