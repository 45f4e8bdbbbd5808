/*
 * Shows the messaging SDK's conversation list in a swipeable list view. onCreateView runs
 * initViews, initVariables and loadData in that order, and loadData needs the adapter that
 * initVariables creates, so swapping those calls fails on a null adapter. Every method shares one
 * conversations list: it is refilled from the SDK on load and on pull-to-refresh, trimmed by the
 * swipe delete action, and read by position when a row is tapped to open a chat with that peer.
 */
package cn.syrarel.yxy.fragment.chat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.baoyz.swipemenulistview.SwipeMenuCreator;
import cn.baoyz.swipemenulistview.SwipeMenuItem;
import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.chat.adapters.V2ConversationsAdapter;
import cn.syrarel.chat.view.ChatV2Activity;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.FragmentChatBinding;
import cn.syrarel.yxy.fragment.BaseFragment;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageFragment extends BaseFragment {
    private List<TIMConversation> conversations = new ArrayList<TIMConversation>();
    private V2ConversationsAdapter conversationsAdapter;
    private FragmentChatBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        initViews(savedInstanceState);
        initVariables();
        loadData();
        return mBinding.getRoot();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mBinding.remindView.setRemindImage(R.drawable.es_04);
        mBinding.remindView.setRemindText(R.string.warning_chat_empty_message);
        // getConversationList returns the list directly, so the refresh can be finished as soon as
        // loadData returns.
        mBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadData();
            refreshlayout.finishRefresh();
        });
        mBinding.lvMessage.setOnItemClickListener((parent, view, position, id) -> {
            ChatInfo chatInfo = new ChatInfo();
            // Position indexes conversations directly, so this list and the adapter's data must
            // stay in the same order; the name is the conversation's peer.
            chatInfo.setChatName(conversations.get(position).getPeer());
            chatInfo.setId(conversations.get(position).getPeer());
            chatInfo.setType(conversations.get(position).getType());
            ChatV2Activity.launch(getActivity(), chatInfo);
        });

    }

    @Override
    public void initVariables() {

        // Each row gets one delete item, 90 dp wide, converted to pixels for the current screen.
        SwipeMenuCreator creator = menu -> {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                    0x3F, 0x25)));
            // set item width
            deleteItem.setWidth(DipPxUtils.dip2px(getActivity(), 90));
            // set a icon
            deleteItem.setIcon(R.drawable.ic_delete);
            // add to menu
            menu.addMenuItem(deleteItem);
        };
        // set creator
        mBinding.lvMessage.setMenuCreator(creator);

        // The SDK conversation is deleted and the row is removed from the local list and adapter.
        // Returning false lets the swipe menu close.
        mBinding.lvMessage.setOnMenuItemClickListener((position, menu, index) -> {
            final TIMConversation item = conversations.get(position);
            // delete
            TIMManager.getInstance().deleteConversation(item.getType(), item.getPeer());
            // Removing by index shifts later rows up, so the adapter is refreshed at once to keep
            // positions in step.
            conversations.remove(position);
            conversationsAdapter.notifyDataSetChanged();
            return false;
        });
        // The adapter is given the conversations field itself, and the class then changes that
        // list in place and calls notifyDataSetChanged.
        conversationsAdapter = new V2ConversationsAdapter(getActivity(), conversations, R.layout.message_item);
        mBinding.lvMessage.setAdapter(conversationsAdapter);
        mBinding.lvMessage.setEmptyView(mBinding.remindView);

    }

    /**
     * Merges by peer: a peer already present is replaced at its index and a new peer is appended.
     * For example, [A, B] with input [B', C] becomes [A, B', C] before sorting.
     */
    private void updateConversation(List<TIMConversation> conversation) {
        boolean isAdd = false;
        for (int i = 0; i < conversation.size(); i++) {
            TIMConversation t = conversation.get(i);
            // Reset for each incoming item so that a match for one item does not stop the next one
            // from being appended.
            isAdd = false;
            for (int j = 0; j < conversations.size(); j++) {
                TIMConversation temp = conversations.get(j);
                if (temp.getPeer().equals(t.getPeer())) {
                    isAdd = true;
                    conversations.set(j, t);
                    break;
                }
            }
            if (!isAdd) {
                conversations.add(t);
            }
        }
        conversationsAdapter.notifyDataSetChanged();
        sortListData();
    }

    @Override
    public void loadData() {
        // Clearing and refilling keeps the same list object that the adapter was given.
        conversations.clear();
        conversations.addAll(TIMManager.getInstance().getConversationList());
        conversationsAdapter.notifyDataSetChanged();
    }

    private void sortListData() {
        // Orders conversations by the timestamp of their last message, newest first.
        Collections.sort(conversations, (o1, o2) -> {
            if (o1.getLastMsg().timestamp() > o2.getLastMsg().timestamp()) {
                return -1;
            }
            return 1;
        });
    }

    /**
     * The adapter is null until initVariables runs, so a call before the view exists does nothing.
     */
    public void notifyDataSetChanged() {
        if (conversationsAdapter != null)
            conversationsAdapter.notifyDataSetChanged();
    }

    public void setConversations(List<cn.syrarel.chat.model.Conversation> list) {
        if (null != conversationsAdapter)
            conversationsAdapter.notifyDataSetChanged();
    }
}
