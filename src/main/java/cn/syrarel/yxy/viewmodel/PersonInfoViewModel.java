/*
 * Loads the user shown on a profile screen from the launching intent. With a "who" extra, the
 * "user" extra is treated as the viewer's own Account and the profile is taken from the session.
 * Without it, the extra is a ContactUser whose profile is fetched by id through UserManager and
 * then given the contact's name and user name. A missing "user" extra only shows a toast.
 */
package cn.syrarel.yxy.viewmodel;

import android.app.Activity;
import android.content.Context;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.contact.model.ContactUser;
import cn.syrarel.yxy.databinding.ActivityUserInfoBinding;
import cn.syrarel.yxy.user.manager.UserManager;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;

import java.io.Serializable;
import java.util.List;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

import xutils.exception.DbException;

public class PersonInfoViewModel {
    public Account mAccount;
    private UserInfo userInfo;
    private boolean isMe = false;
    private boolean isStudent = true;

    private ActivityUserInfoBinding binding;
    private Context context;
    private Activity activity;
    private ContactUser mContact;

    public PersonInfoViewModel(ActivityUserInfoBinding binding, Context context) {
        this.binding = binding;
        this.context = context;
        activity = (Activity) context;
        mAccount = Session.session().getAccount();
        initData();
    }

    public void initData() {
        // "user" is read as an Account or a ContactUser depending on whether "who" is present; an
        // extra of the other type fails at the cast.
        Serializable object = activity.getIntent().getSerializableExtra("user");
        String who = activity.getIntent().getStringExtra("who");
        if (object != null) {
            if (who != null) {
                isMe = true;
                UmengRecordUtil.getInstance().startRecord("PERSON_INFO");
                mAccount = (Account) object;
                // Any role other than student clears isStudent.
                if (mAccount.getUser().getRole() != UserInfo.ROLE_STU)
                    isStudent = false;
                userInfo = mAccount.getUser();
                setUserInfo();
            } else {
                mContact = (ContactUser) activity.getIntent().getSerializableExtra("user");
                int userID = mContact.getUserID();
                UserManager userManager = new UserManager(context);
                // Only the success callback acts; a failed request or a database error leaves
                // userInfo null.
                userManager.requestUser(userID, new UserManager.Callback() {
                    @Override
                    public void onRequestUserSuccessed(UserInfo userInfo) {
                        PersonInfoViewModel.this.userInfo = userInfo;
                        PersonInfoViewModel.this.userInfo.setName(mContact.getName());
                        PersonInfoViewModel.this.userInfo.setUserName(mContact.getUserName());
                        // setUserInfo keeps the fetched data for a contact, so the fetched info
                        // survives.
                        setUserInfo();
                    }

                    @Override
                    public void onDbException(DbException e) {

                    }

                    @Override
                    public void onRequestUserFailed() {

                    }

                    @Override
                    public void onRequestUsersSuccessed(List<UserInfo> userInfos) {

                    }

                    @Override
                    public void onRequestUsersFailed() {

                    }
                });
            }
        } else {
            ToastUtil.showToast(activity, R.string.toast_not_get_user_info);
        }
    }

    /**
     * For the user's own profile, always reloads from the session, discarding any account passed
     * in the intent.
     */
    public void setUserInfo() {
        // isMe is set only in the branch that had a "who" extra.
        if (!isMe)
            return;
        mAccount = Session.session().getAccount();
        userInfo = mAccount.getUser();
    }

    public void updateHeadImage(final String url) {
    }
}
