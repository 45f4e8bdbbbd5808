/*
 * Runs a two-tab screen that switches a chat fragment and a contact fragment inside
 * R.id.fragment_content, restyles the tab headers, and finishes the activity from the back image.
 * setTabSelection restyles the headers, opens a fragment transaction and calls switchFragment,
 * which hides the current fragment, attaches, adds or shows the chosen one, and commits.
 * currFragTag holds the tag of the last committed tab, so choosing the current tab again does no
 * fragment work. The Context must be an AppCompatActivity, since it is cast to one for the
 * fragment manager and to an Activity to finish.
 */
package cn.syrarel.yxy.message.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.MyMessageActivityBinding;
import cn.syrarel.yxy.fragment.chat.MessageFragment;
import cn.syrarel.yxy.fragment.contact.ContactFragment;

public class MessageFormViewModel implements View.OnClickListener{

    private Context mContext;
    private MyMessageActivityBinding mBinding;

    private TextView chatText;
    private RelativeLayout chatRela;
    private TextView contactText;
    private RelativeLayout contactRela;

    private FragmentManager fragmentManager = null;
    /**
     * Transaction open between setTabSelection and commitTransactions; set back to null after a
     * commit.
     */
    private FragmentTransaction fragmentTransaction = null;

    /**
     * Empty until the first commit, so the first switch has nothing to hide.
     */
    private String currFragTag = "";

    public final static String CHAT = "chat";
    public final static String CONTACT = "contact";

    public MessageFormViewModel(Context context, MyMessageActivityBinding binding){
        this.mContext = context;
        this.mBinding = binding;
        initView();
    }

    private void initView(){
        chatText = mBinding.chatText;
        chatRela = mBinding.chatRela;
        contactText = mBinding.contactText;
        contactRela = mBinding.contactRela;
        mBinding.leftImage.setOnClickListener(this);
        contactRela.setOnClickListener(this);
        chatRela.setOnClickListener(this);
        fragmentManager = ((AppCompatActivity)mContext).getSupportFragmentManager();
    }

    public void setTabSelection(String str) {
        // str must not be null because equals is called on it; any value other than CONTACT styles
        // the chat tab as selected.
        if (str.equals(CONTACT)) {
            chatText.setTextColor(mContext.getResources().getColor(R.color.main_color));
            chatRela.setBackgroundResource(0);
            contactText.setTextColor(mContext.getResources().getColor(R.color.white_bg));
            contactRela
                    .setBackgroundResource(R.drawable.activity_mymessage_right_bg);
        } else {
            chatText.setTextColor(mContext.getResources().getColor(R.color.white_bg));
            chatRela.setBackgroundResource(R.drawable.activity_mymessage_left_bg);
            contactText.setTextColor(mContext.getResources().getColor(R.color.main_color));
            contactRela.setBackgroundResource(0);
        }
        // 用于对Fragment执行操作的事务

        fragmentTransaction = fragmentManager.beginTransaction();
        switchFragment(str);
    }

    private void switchFragment(String tag) {
        // 判断与当前的是否相同，相同不处理
        if (TextUtils.equals(tag, this.currFragTag)) {
            return;
        }

        // 隐藏上一个
        if (this.currFragTag != null && !"".equals(this.currFragTag)) {
            // The previous fragment is found by its tag and hidden, not removed, so it keeps its
            // state for the next switch back.
            Fragment fragment = getFragment(this.currFragTag);
            fragmentTransaction.hide(fragment);
        }
        Fragment currentFragment = getFragment(tag);
        attachFragment(R.id.fragment_content, currentFragment, tag);
        commitTransactions(tag);
    }

    private void commitTransactions(String newFragTag) {
        // With nothing to commit, currFragTag keeps its old value.
        if ((this.fragmentTransaction == null) || (this.fragmentTransaction.isEmpty())) {
            return;
        }
        this.fragmentTransaction.commit();
        // currFragTag changes only after a successful commit, which is what the same-tab check in
        // switchFragment relies on.
        this.currFragTag = newFragTag;
        this.fragmentTransaction = null;
    }

    /**
     * Creates a transaction only when none is open; on the setTabSelection path one is already
     * open.
     */
    private void ensureTransaction() {
        if (this.fragmentTransaction == null) {
            this.fragmentTransaction = this.fragmentManager.beginTransaction();
            this.fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
    }

    /**
     * Example: the first visit to contact finds a new, unadded fragment and adds it under tag
     * "contact"; a later return finds it added but hidden and shows it.
     */
    private void attachFragment(int layout, Fragment f, String tag) {
        if (f != null) {
            if (f.isDetached()) {
                ensureTransaction();
                this.fragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                ensureTransaction();
                this.fragmentTransaction.add(layout, f, tag);
            } else {
                ensureTransaction();
                this.fragmentTransaction.show(f);
            }
        }
    }

    /**
     * A fragment already in the manager under the tag is reused; otherwise CHAT gets a new
     * MessageFragment and any other tag a new ContactFragment.
     */
    private Fragment getFragment(String tag) {
        Fragment f = this.fragmentManager.findFragmentByTag(tag);
        if (f == null) {
            if (tag.equals(CHAT)) {
                f = new MessageFragment();
            } else {
                f = new ContactFragment();
            }
        }
        return f;
    }

    public void onlyShowSelectContact(){//只显示选择联系人界面
        mBinding.titleText.setVisibility(View.VISIBLE);
        // Hides the whole container of the contact tab header, so the title text shows in place of
        // the tab bar.
        View parent = (View) contactRela.getParent();
        parent.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The back image finishes the activity; the two tab headers switch to their tab.
        switch (view.getId()){
            case R.id.left_image:
                ((Activity)mContext).finish();
                break;
            case R.id.contact_rela:
                setTabSelection(CONTACT);
                break;
            case R.id.chat_rela:
                setTabSelection(CHAT);
                break;
            default:
                break;
        }
    }
}
