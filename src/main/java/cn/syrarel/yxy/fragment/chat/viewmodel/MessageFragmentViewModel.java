/*
 * Builds the conversation list for the chat screen from the chat library's conversations and hands
 * it to the MessageFragmentView held by the binding. loadData refills one shared list in place,
 * filters out unwanted conversations, sorts it and pushes it to the view. Construction loads once
 * and pushes the same list again one second later.
 */
package cn.syrarel.yxy.fragment.chat.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.mivatro.chatlib.event.ConversationEvent;
import cn.syrarel.chat.model.Conversation;
import cn.syrarel.chat.model.NomalConversation;
import cn.syrarel.chat.model.message.GroupTipMessage;
import cn.syrarel.chat.model.message.MessageFactory;
import cn.syrarel.yxy.databinding.FragmentChatBinding;

import com.tencent.TIMConversation;

import java.util.ArrayList;
import java.util.List;

public class MessageFragmentViewModel {
    private Context mContext;
    private FragmentChatBinding mBinding;

    /**
     * The same instance is cleared and refilled on every load and is also the object handed to the
     * view.
     */
    private List<Conversation> conversations = new ArrayList<>();

    public MessageFragmentViewModel(Context context, FragmentChatBinding binding) {
        this.mContext = context;
        this.mBinding = binding;
        initView();
    }

    private void initView() {
        loadData();

        // Bound to the constructing thread's looper; overriding dispatchMessage handles the
        // delayed message whatever its what value.
        Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                mBinding.messageFragmentView.setConversations(conversations);
            }
        };
        // Re-pushes after 1000 ms, by which time loadData may have refilled the shared list.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public void loadData() {
        conversations.clear();

        List<TIMConversation> list = ConversationEvent.getInstance().getAllConversationList();
        // A null list leaves conversations empty, so the view shows its placeholder.
        if (list != null) {
            for (TIMConversation item : list) {
                cn.syrarel.chat.model.message.Message lastMsg = MessageFactory.getLastMessage(item);
                // Conversations with no last message, a group tip as last message, or a last
                // sender ID starting with the "TSL#" prefix are left out.
                if (lastMsg != null) {
                    if(lastMsg instanceof GroupTipMessage){
                        continue;
                    }
                    if(lastMsg.getMessage().getSender().startsWith("TSL#")){
                        continue;
                    }
                    NomalConversation normalConv = new NomalConversation(item);
                    normalConv.setLastMessage(lastMsg);
                    conversations.add(normalConv);
                }

            }
        }
        // Sorted before display so the view receives the final order.
        ConversationEvent.getInstance().sortConversation(conversations);
        mBinding.messageFragmentView.setConversations(conversations);
    }
}
