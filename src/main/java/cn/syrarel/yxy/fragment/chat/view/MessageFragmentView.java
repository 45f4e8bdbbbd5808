/*
 * Shows the chat conversation list as a pull-to-refresh list with a swipe-to-delete action,
 * inflated through data binding into this layout. Conversations are pushed in from outside through
 * setConversations, which also toggles the empty placeholder and refreshes the adapter. Pulling to
 * refresh or deleting a row does not reload anything here; it posts a tagged event on the default
 * EventBus so that a subscriber can rebuild the list and call setConversations again. Tapping a
 * row opens that conversation, marks it read and redraws the list.
 */
package cn.syrarel.yxy.fragment.chat.view;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import cn.baoyz.swipemenulistview.SwipeMenu;
import cn.baoyz.swipemenulistview.SwipeMenuCreator;
import cn.baoyz.swipemenulistview.SwipeMenuItem;
import cn.baoyz.swipemenulistview.SwipeMenuListView;
import cn.mivatro.chatlib.event.ConversationEvent;
import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.chat.adapters.ConversationsAdapter;
import cn.syrarel.chat.model.Conversation;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewFragmentMessageBinding;
import cn.syrarel.yxy.message.listview.RTPullListViewMsglist;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFragmentView extends RelativeLayout implements RTPullListViewMsglist.OnRefreshListener {
    /**
     * Tag carried by every load request posted from loadData, so subscribers can tell this request
     * from other events.
     */
    public static final String MESSAGE_FRAGMENT_VIEW_LOAD_DATA = "MESSAGE_FRAGMENT_VIEW_LOAD_DATA";

    private Context mContext;
    /**
     * Replaced wholesale by setConversations; the click handlers read this field, so they always
     * index the latest list.
     */
    private List<Conversation> conversations = new ArrayList<>();
    private RTPullListViewMsglist lvMessage;
    private ConversationsAdapter conversationsAdapter;
    private View emptyDataView;
    private ViewFragmentMessageBinding mBinding;

    /**
     * One instance is reused for every post; only its tag is set before each post.
     */
    private MessageFragmentViewEvent event = new MessageFragmentViewEvent();

    public MessageFragmentView(Context context) {
        super(context, null);

    }

    /**
     * Called when the view is inflated from XML; builds the child views and wires the list.
     */
    public MessageFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }


    private void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout; the
        // binding must exist before initViews reads its children.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_message, this, true);
        initViews();
        // Must run after initViews because it configures lvMessage, which initViews assigns.
        initVariables();
    }

    public void initViews() {
        emptyDataView = mBinding.nullMsg;
        lvMessage = mBinding.lvMessage;
        lvMessage.setOnRefreshListener(this);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // list positions are shifted by one for the pull-to-refresh header
                conversations.get(i - 1).navToDetail((Activity) mContext);
                conversations.get(i - 1).readAllMessage();
                // Redraws so the tapped row shows the read state set by readAllMessage.
                conversationsAdapter.notifyDataSetChanged();
            }
        });
    }

    public void initVariables() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(mContext);
                // A single red delete button, 90 dp wide, converted to pixels for the current
                // screen density.
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                openItem.setWidth(DipPxUtils.dip2px(mContext, 90));
                openItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(openItem);
            }
        };
        lvMessage.setMenuCreator(creator);
        lvMessage.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                // Only index 0, the single delete item, is handled; position is used as given to
                // index the list.
                switch (index) {
                    case 0:
                        Conversation conversation = conversations.get(position);
                        // Deletes through the chat library, then posts a load request so the
                        // removed row goes away once the list is rebuilt.
                        ConversationEvent.getInstance().deleteConversation(conversation.type, conversation.getIdentify());
                        loadData();
                        break;
                }
                // Returning false lets the swipe list close the opened menu.
                return false;
            }
        });
        // The adapter starts on the initial empty list; later lists reach it through notify in
        // setConversations.
        conversationsAdapter = new ConversationsAdapter(mContext, conversations, R.layout.message_item);
        lvMessage.setAdapter(conversationsAdapter);
    }


    /**
     * Redraws rows in place; does nothing before initVariables has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (conversationsAdapter != null) {
            conversationsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
        // The refresh header is closed right after the request is posted, without waiting for new
        // data.
        lvMessage.onRefreshComplete();
    }


    public class MessageFragmentViewEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }


    private void loadData() {
        event.setTag(MESSAGE_FRAGMENT_VIEW_LOAD_DATA);
        EventBus.getDefault().post(event);
    }

    public void setConversations(List<Conversation> conversations) {
        this.conversations = conversations;
        // A null list would throw here, so callers must pass an empty list when there are no
        // conversations.
        if (conversations.size() == 0) {
            emptyDataView.setVisibility(VISIBLE);
        } else {
            emptyDataView.setVisibility(GONE);
        }
        conversationsAdapter.notify(conversations);
    }
}
