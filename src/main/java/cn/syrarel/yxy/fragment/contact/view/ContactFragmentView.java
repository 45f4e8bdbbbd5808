/*
 * Compound view that shows contacts grouped in an expandable list, a search mode over them, and a
 * confirmation step for forwarding a message. The host supplies data through myNotify, which
 * stores the contact model and forward message ID that the click, search and refresh handlers
 * read. Tapping a group joins it and opens group chat. Tapping a user either opens a one-to-one
 * chat or, while a forward ID is set, asks for confirmation and posts a ContactFragmentViewEvent.
 * onClick switches the layout between list mode and search mode.
 */
package cn.syrarel.yxy.fragment.contact.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.chat.model.message.MessageFactory;
import cn.syrarel.chat.view.ChatActivity;
import cn.syrarel.chat.view.ChatV2Activity;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.contact.ContactLoader;
import cn.syrarel.yxy.contact.model.ContactGroup;
import cn.syrarel.yxy.contact.model.ContactModel;
import cn.syrarel.yxy.contact.model.ContactUser;
import cn.syrarel.yxy.databinding.ViewContactFragmentBinding;
import cn.syrarel.yxy.message.adapter.ContactListAdapter;
import cn.syrarel.yxy.message.adapter.SearchListAdapter;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.MyToast;

import com.tencent.im.business.IMSDKUtil;
import com.tencent.im.business.ProfileSummary;
import com.tencent.im.business.UserProfileSummary;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import services.core.Session;

public class ContactFragmentView extends LinearLayout implements View.OnClickListener {
    BaseActivity mActivity;
    private SmartRefreshLayout refreshLayout;
    private ContactListAdapter mAdapter;
    private ContactModel mContact;
    private ViewContactFragmentBinding mBinding;

    private LinearLayout searBar;
    private TextView searchEmptyView;
    private ListView searchListView;
    private RelativeLayout rlSearch;
    private EditText etSearch;
    private ImageButton searchClear;
    private SearchListAdapter searchListAdapter;

    private String forwardMsgId;
    public Set<String> checkedUsers;
    /**
     * Tag that ContactFragment matches to treat an event as a forward confirmation.
     */
    public static final String CONTACT_FRAGMENT_TRANSMIT = "CONTACT_FRAGMENT_TRANSMIT";
    /**
     * One instance is reused, and each confirmation overwrites its tag and map before posting.
     */
    private ContactFragmentViewEvent event = new ContactFragmentViewEvent();
    /**
     * Replaced with the result of findByName whenever the search text is not blank.
     */
    private List<ContactUser> searchList = new ArrayList<ContactUser>();

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public ContactFragmentView(Context context) {
        this(context, null);
    }

    public ContactFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = ViewUtil.getInflater(getContext());
        // attachToRoot is true, so the inflated layout becomes the children of this LinearLayout.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_contact_fragment, this, true);
        // The context must be a BaseActivity, or this cast throws ClassCastException when the view
        // is built.
        mActivity = (BaseActivity) context;
        initView();
    }

    private void initView() {
        searBar = mBinding.searBar;
        searchEmptyView = mBinding.searchEmptyTextview;
        rlSearch = mBinding.rlSearch;
        etSearch = mBinding.etSearch;
        searchClear = mBinding.searchClear;

        refreshLayout = mBinding.refreshLayout;
        TextView searchCancel = mBinding.searchCancel;
        ExpandableListView lvContactList = mBinding.lvContactList;

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The callback is set before the request is sent, so the refresh spinner stops on
            // either success or failure.
            ContactLoader.getLoader(this.mActivity).setContactLoaderCallback(new ContactLoader.ContactLoaderCallback() {
                @Override
                public void onRequestContactSuccessed(ContactModel model) {
                    refreshlayout.finishRefresh();
                }

                @Override
                public void onRequestContactFailed() {
                    refreshlayout.finishRefresh();
                }
            });
            // Requests contacts for the signed-in account's user ID.
            ContactLoader.getLoader(this.mActivity).requestContacts(Session.session().getAccount().getUserID());
        });

        lvContactList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 搜索条目列表
        searchListView = mBinding.searchListview;

        // 联系人列表
        lvContactList.setGroupIndicator(null);
        lvContactList.setAdapter(mAdapter = new ContactListAdapter(mActivity));

        //下拉列表的监听
        lvContactList.setOnTouchListener((v, event) -> {
            // Returning false hides the keyboard without consuming the touch, so scrolling and
            // clicks still work.
            CommonUtils.hideSoftKeyboard(this.mActivity);
            return false;
        });

        searchListView.setOnTouchListener((v, event) -> {
            CommonUtils.hideSoftKeyboard(mActivity);
            return false;
        });

        // 多选选中的用户
        this.checkedUsers = new HashSet<>();

        lvContactList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // groupPosition indexes mContact's groups, so mContact must already be set through
            // myNotify and match the adapter's data.
            ContactGroup group = mContact.getGroups().get(groupPosition);
            if (group.isGroups()) {// 是群
                // The group chat opens only after joining succeeds; on error the error text is
                // shown in a toast.
                IMSDKUtil.joinGroup(group.getIdentify(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        MyToast.show(mActivity, "error " + s);
                    }

                    @Override
                    public void onSuccess() {
                        ChatActivity.groupLaunch(mActivity, String.valueOf(group.getGroupID()), group.getName());
                    }
                });
            } else {
                ProfileSummary profileSummary = group.getUsers().get(childPosition);
                // A non-null forwardMsgId means forward mode: the tap asks for confirmation
                // instead of opening a chat.
                if (forwardMsgId != null) {
                    showPrompt(profileSummary);
                } else {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setChatName(profileSummary.getName());
                    chatInfo.setId(profileSummary.getIdentify());
                    chatInfo.setType(TIMConversationType.C2C);
                    ChatV2Activity.launch(mActivity, chatInfo);
                }
            }
            // Returning true marks the click as handled.
            return true;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchList != null) {
                    searchList.clear();
                }
                // Reads the trimmed field text, so a query of only spaces counts as empty.
                String str = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(str) && !"".equals(str)) {
                    searchClear.setVisibility(VISIBLE);
                    searchList = mContact.findByName(str);
                } else {
                    searchClear.setVisibility(GONE);
                }
                // The notice shows only for a non-blank query with no matches: a name nobody has
                // shows it, and clearing the field hides it.
                boolean showEmpty = !TextUtils.isEmpty(str) && (searchList == null || searchList.size() == 0);
                if (showEmpty) {
                    searchEmptyView.setVisibility(VISIBLE);
                } else {
                    searchEmptyView.setVisibility(GONE);
                }
                // The search adapter is created on the first text change and refilled from
                // searchList on later ones.
                if (searchListAdapter == null) {
                    searchListAdapter = new SearchListAdapter(mActivity, searchList);
                    searchListView.setAdapter(searchListAdapter);
                } else {
                    searchListAdapter.searchList.clear();
                    searchListAdapter.searchList.addAll(searchList);
                    searchListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 点击搜索条目执行的方法
        searchListView.setOnItemClickListener((parent, view, position, id) -> {
            // In forward mode a tap on a search result does nothing; otherwise it opens a
            // one-to-one chat with that user.
            if (forwardMsgId == null) {
                ContactUser contactUser = searchList.get(position);
                ChatActivity.navToChat(mActivity, contactUser.getUserID(), contactUser.getIdentify(), contactUser.getName(), TIMConversationType.C2C);
            }
        });

        searchClear.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        searchCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                // 激活搜索状态
                rlSearch.setVisibility(GONE);
                refreshLayout.setVisibility(GONE);
                searBar.setVisibility(VISIBLE);
                searchListView.setVisibility(VISIBLE);

                CommonUtils.showSoftKeyboard(etSearch);
                break;

            case R.id.search_cancel:
                // 取消搜索状态
                etSearch.setText("");
                rlSearch.setVisibility(VISIBLE);
                refreshLayout.setVisibility(VISIBLE);
                searBar.setVisibility(GONE);
                searchListView.setVisibility(GONE);

                CommonUtils.hideSoftKeyboard(mActivity);
                break;
            case R.id.search_clear:
                //取消搜索字段
                etSearch.setText("");
                CommonUtils.showSoftKeyboard(etSearch);
                break;
        }
    }

    /**
     * Builds a dialog that names the recipient and summarizes ChatActivity.forwardMessage.
     * Confirming posts the shared event with identify, name and type; type is C2C for a
     * UserProfileSummary and Group for any other summary.
     */
    private void showPrompt(ProfileSummary profileSummary) {
        Dialog alertDialog = CommonUtils.getDialog(mActivity);
        TextView forward_name = alertDialog.findViewById(R.id.forward_name);
        forward_name.setText(String.format(mActivity.getString(R.string.text_chat_send_to), profileSummary.getName()));
        String desc = MessageFactory.getMessage(ChatActivity.forwardMessage).getSummary(getContext());
        TextView text = alertDialog.findViewById(R.id.content);
        text.setVisibility(VISIBLE);
        text.setText(desc);

        alertDialog.findViewById(R.id.forward_confirm).setOnClickListener(v -> {
            alertDialog.dismiss();
            event.setTag(CONTACT_FRAGMENT_TRANSMIT);
            HashMap<String, String> info = new HashMap<>();
            info.put("identify", profileSummary.getIdentify());
            info.put("name", profileSummary.getName());
            info.put("type", profileSummary instanceof UserProfileSummary ? TIMConversationType.C2C.name() : TIMConversationType.Group.name());
            event.setMap(info);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Stores the model and forward ID used by the click and search handlers, then refreshes the
     * contact list if its adapter exists.
     */
    public void myNotify(ContactModel mContact, String forwardMsgId) {
        this.forwardMsgId = forwardMsgId;
        this.mContact = mContact;
        if (mAdapter != null)
            mAdapter.myNotify(mContact);

    }

    /**
     * Carries a tag and a string map over EventBus from this view to ContactFragment, which copies
     * the map into the result intent.
     */
    public static class ContactFragmentViewEvent {
        private String tag;
        private HashMap<String, String> map = new HashMap<>();

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public HashMap<String, String> getMap() {
            return map;
        }

        public void setMap(HashMap<String, String> map) {
            this.map = map;
        }
    }
}
