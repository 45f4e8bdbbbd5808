/*
 * Shows the members of a class in two grids, one for teachers and one for students, each with a
 * count label. notifyData splits a user list by role into two lists and hands them to their
 * adapters. Tapping a grid item posts the chosen user on the default EventBus unless that user is
 * the signed-in account. The click listeners read the split lists from fields by position, and
 * setData must supply the account before any item is tapped.
 */
package cn.syrarel.yxy.message.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.classes.manager.ClassManager;
import cn.syrarel.yxy.databinding.ViewClassDetailPersonLayoutBinding;
import cn.syrarel.yxy.message.adapter.StuListAdapter;
import cn.syrarel.yxy.message.adapter.TeaListAdapter;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.UserInfo;

public class ClassDetailsPersonView extends LinearLayout implements View.OnClickListener {
    public static final String CLASS_DETAILS_PERSON_CLICK = "CLASS_DETAILS_PERSON_CLICK";
    /**
     * One event is shared by both grids and reused for every tap; setTag and setInfo overwrite it
     * before each post.
     */
    private ClassDetailsPersonEvent event = new ClassDetailsPersonEvent();
    private Activity mActivity;
    private ViewClassDetailPersonLayoutBinding mBinding;
    private TextView mTeaCount;
    private TextView mStuCount;
    private GridView mTeaGridView;
    private GridView mStuGridView;
    private TeaListAdapter mTeaListAdapter;
    private StuListAdapter mStuListAdapter;
    private ClassManager mClassManager;
    private Account mAccount;
    private List<UserInfo> mTeasList;
    private List<UserInfo> mStusList;

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public ClassDetailsPersonView(Context context) {
        this(context, null);
    }

    public ClassDetailsPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because of this cast, the view can only be built with an Activity context.
        mActivity = (Activity) context;
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_class_detail_person_layout, this, true);
        initView();
    }

    private void initView() {
        if (mClassManager == null) {
            mClassManager = new ClassManager(mActivity);
        }

        mTeaCount = mBinding.teaTextview;
        mStuCount = mBinding.stuTextview;
        mTeaGridView = mBinding.teaGridview;
        mStuGridView = mBinding.stuGridview;

        mTeaListAdapter = new TeaListAdapter(mActivity);
        mTeaGridView.setAdapter(mTeaListAdapter);
        mTeaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the teacher list given to the adapter, so the adapter must show
                // items in the same order as mTeasList.
                UserInfo item = mTeasList.get(position);
                // Tapping your own entry does nothing. mAccount comes from setData, so that call
                // must come first.
                if (mAccount.getUserID() != item.getUserID()) {
                    event.setTag(CLASS_DETAILS_PERSON_CLICK);
                    event.setInfo(item);
                    EventBus.getDefault().post(event);
                }
            }
        });
        mStuListAdapter = new StuListAdapter(mActivity);
        mStuGridView.setAdapter(mStuListAdapter);
        mStuGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserInfo item = mStusList.get(position);
                if (mAccount.getUserID() != item.getUserID()) {
                    event.setTag(CLASS_DETAILS_PERSON_CLICK);
                    event.setInfo(item);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    public void setData(Account account) {
        mAccount = account;
    }

    public void notifyData(List<UserInfo> users) {
        addUsers(users);
        // Both adapters get the same list objects that addUsers refills, so later calls clear and
        // refill those lists in place.
        mTeaListAdapter.setDataAndNotify(mTeasList);
        mStuListAdapter.setDataAndNotify(mStusList);
    }

    private void addUsers(List<UserInfo> users) {
        // A null list changes nothing: the old lists and counts remain, and on a first call the
        // adapters receive null lists.
        if (users != null) {
            if (mStusList == null) {
                mStusList = new ArrayList<>();
            }
            if (mTeasList == null) {
                mTeasList = new ArrayList<>();
            }

            // Clearing first makes each call replace the members rather than append to them.
            mTeasList.clear();
            mStusList.clear();

            for (int i = 0; i < users.size(); i++) {
                UserInfo info = users.get(i);
                // STU goes to the student list, TEA and CTF both go to the teacher list, and any
                // other role is left out. For example, the roles STU, TEA, CTF, STU give two
                // teachers and two students.
                if (info.getRole() == UserInfo.ROLE_STU) {
                    mStusList.add(info);
                } else if (info.getRole() == UserInfo.ROLE_TEA) {
                    mTeasList.add(info);
                } else if (info.getRole() == UserInfo.ROLE_CTF) {
                    mTeasList.add(info);
                }
            }

            // The format string is filled with the list size, so with two teachers it receives 2.
            mTeaCount.setText(String.format(mActivity.getString(R.string.text_teacher_size_format), mTeasList.size()));
            mStuCount.setText(String.format(mActivity.getString(R.string.text_student_size_format), mStusList.size()));
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Carries the tag and the tapped user; as an inner class it also holds a reference to the
     * view.
     */
    public class ClassDetailsPersonEvent {
        private String tag;

        private UserInfo info;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public UserInfo getInfo() {
            return info;
        }

        public void setInfo(UserInfo info) {
            this.info = info;
        }
    }
}
