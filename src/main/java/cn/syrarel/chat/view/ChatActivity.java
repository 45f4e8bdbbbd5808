/*
 * Chat screen for one conversation, opened with identify, name and type extras. onCreate resolves
 * the TIMConversation, binds the adapter to messageList, registers with MessageEvent and loads up
 * to 20 stored messages. Incoming messages arrive through update and sent ones through send, and
 * both add to the same list and refresh the adapter. onDestroy removes the observer registration.
 */
package cn.syrarel.chat.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.chat.adapters.ChatAdapter;
import cn.syrarel.chat.model.message.Message;
import cn.syrarel.chat.model.message.MessageFactory;
import cn.syrarel.chat.model.message.TextMessage;
import cn.syrarel.chat.viewmodel.ChatTitleViewModel;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityChatBinding;
import cn.syrarel.yxy.util.ToastUtil;

import com.tencent.im.event.MessageEvent;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import services.core.Session;

/**
 * A chat with one user (C2C) or a class group: the messages so far, new ones as they come, and
 * sending text.
 */
public class ChatActivity extends BaseActivity implements Observer {
    /**
     * Extra keys read in onCreate; ChatV2Activity's launcher puts the same three extras.
     */
    static final String IDENTIFY = "identify";
    static final String NAME = "name";
    static final String TYPE = "type";

    /** The message picked to be forwarded to a contact. */
    public static TIMMessage forwardMessage;

    private ActivityChatBinding mBinding;
    private ChatAdapter adapter;
    /**
     * The same list instance is handed to ChatAdapter, so changes show only after
     * notifyDataSetChanged.
     */
    private final List<Message> messageList = new ArrayList<>();
    private TIMConversation conversation;

    /**
     * userId is not used. The type travels as a Serializable extra and is read back with
     * getSerializableExtra in onCreate.
     */
    public static void navToChat(Context context, int userId, String identify, String name, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(IDENTIFY, identify);
        intent.putExtra(NAME, name);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    public static void groupLaunch(BaseActivity activity, String groupId, String name) {
        // Group chats pass 0 as userId and the group id as identify.
        navToChat(activity, 0, groupId, name, TIMConversationType.Group);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String identify = getIntent().getStringExtra(IDENTIFY);
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra(TYPE);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        new ChatTitleViewModel(this, mBinding, type, getIntent().getStringExtra(NAME), identify);
        // The conversation is resolved before the send button, the observer or the history
        // callback can use it.
        conversation = TIMManager.getInstance().getConversation(type, identify);
        adapter = new ChatAdapter(this, R.layout.chat_message_item, messageList);
        mBinding.list.setAdapter(adapter);
        mBinding.btnSend.setOnClickListener(v -> {
            String text = mBinding.input.getText().toString().trim();
            // The input is trimmed first, so whitespace-only text sends nothing and the box keeps
            // its content.
            if (!TextUtils.isEmpty(text)) {
                TextMessage message = new TextMessage(text);
                // The current account's name goes in as sender nickname, which getBubbleView shows
                // in place of the sender id on rows of other people's messages.
                message.getMessage().setSenderNickname(Session.session().getAccount().getUser().getName());
                send(message);
                mBinding.input.setText("");
            }
        });
        // Registration comes before the history request, so messages that arrive while it runs are
        // still added through update.
        MessageEvent.getInstance().addObserver(this);
        // Loads up to 20 messages. An error is ignored and leaves the list as it is.
        conversation.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                for (TIMMessage item : list) {
                    // Items are appended in the order the SDK returns them; MessageFactory returns
                    // null only for a null item.
                    messageList.add(MessageFactory.getMessage(item));
                }
                adapter.notifyDataSetChanged();
                // Once the history is shown, the conversation is marked read.
                conversation.setReadMessage(null, null);
            }
        });
    }

    private void send(Message message) {
        // The contains check stops a resent message (optionMessage type 2) from being listed
        // twice. Message does not override equals, so only the same wrapper object is recognised.
        if (!messageList.contains(message)) {
            messageList.add(message);
        }
        // The row shows before sending finishes. onSuccess refreshes it again, while onError only
        // shows a toast and leaves the message in the list.
        adapter.notifyDataSetChanged();
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showToast(ChatActivity.this, getString(R.string.chat_send_failed));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** type 2: send the message again. */
    public void optionMessage(int type, Message message) {
        // Any other type does nothing.
        if (type == 2) {
            send(message);
        }
    }

    /** A new message of this conversation is added to the list and marked read. */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof TIMMessage) {
            TIMConversation from = ((TIMMessage) data).getConversation();
            // Events are filtered to this conversation by comparing both type and peer. Messages
            // of other chats, and messages with no conversation, are ignored.
            if (from != null && from.getType() == conversation.getType() && from.getPeer().equals(conversation.getPeer())) {
                messageList.add(MessageFactory.getMessage((TIMMessage) data));
                adapter.notifyDataSetChanged();
                // The message is marked read at once because it is now shown on screen.
                conversation.setReadMessage(null, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // MessageEvent, as an Observable, holds this activity as an observer, so it is removed
        // first to stop update calls on a destroyed screen.
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
