/*
 * Edits one field of the signed-in user's profile, chosen by the type passed in: name, student
 * number, email or gender. On construction it copies the session user's current value into the
 * binding's edit model. A right title click runs updatePersonInfo. That method validates the
 * edited value and finishes early if it is unchanged; otherwise it sends the whole profile, with
 * that field replaced, through AccountService. While saving, a loading dialog is shown. On success
 * only the edited field is written back to the in-memory UserInfo, and the outcome goes to
 * PersonInfoSetViewModelCallBack.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.syrarel.core.utils.PatternUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.MessagePerInfoSetBinding;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.widget.TitleView;

import java.util.HashMap;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.service.AccountService;

public class PersonInfoSetViewModel implements TitleView.OnTitleClickListener {
    public Account mAccount;

    /**
     * Values of type are 1 for name, 2 for student number, 3 for email and 4 for gender; any other
     * value leaves the form with title resource 0 and empty text.
     */
    private final int NAME = 1;
    private final int STUDENTNO = 2;
    private final int EMAIL = 3;
    private final int GENDER = 4;
    private int type;

    /**
     * Created only when a save is sent; cancel dismisses it if it exists.
     */
    private LoadDialog dialog;
    private PersonInfoSetViewModelCallBack callBack;

    private boolean isStudent = true;
    private boolean isMale;
    /**
     * Sex code shown and edited in gender mode; it loads as 1 or 0 and stays 0 for the other field
     * types.
     */
    private int mSex;

    private MessagePerInfoSetBinding binding;
    private BaseActivity activity;

    private UserInfo userInfo;

    public PersonInfoSetViewModel(MessagePerInfoSetBinding binding, PersonInfoSetViewModelCallBack callBack,Context context, int type) {
        this.binding = binding;
        this.callBack = callBack;
        this.type = type;
        // The context must be a BaseActivity, otherwise this cast throws a ClassCastException.
        this. activity = (BaseActivity) context;
        initView();
        initData();
    }

    private void initView() {
        mAccount = Session.session().getAccount();
        userInfo = mAccount.getUser();
        if (userInfo.getRole() == UserInfo.ROLE_TEA)
            isStudent = false;
        setInfo();
    }

    private void setInfo() {
            // These defaults cover the gender case, which shows no text, and any unknown type.
            int res = 0;
            String content = "";
            switch (type) {
                case NAME:// 姓名
                    res = R.string.name;
                    content = userInfo.getName();
                    break;
                case STUDENTNO:// 学号
                    res = R.string.school_num;
                    content = userInfo.getStudentID();
                    break;
                case EMAIL:// 邮箱
                    res = R.string.email;
                    content = userInfo.getEmail();
                    break;
                case GENDER:// 性别
                    binding.personInfoSetView.getPersonSetModel().setGender(true);
                    // Only a stored sex of 1 counts as male; for example, 0 or -1 both load as
                    // isMale false with mSex 0.
                    if (userInfo.getSex() == 1) {
                        isMale = true;
                        mSex = 1;
                    } else {
                        isMale = false;
                        mSex = 0;
                    }
                    res = R.string.gender;
                    break;
            }
            binding.personInfoSetView.getPersonSetModel().setTitle(res);
            binding.personInfoSetView.getPersonSetModel().setEditText(content);
            // The male flag and the sex are set on the model for every type, not only for gender.
            binding.personInfoSetView.getPersonSetModel().setMale(isMale);
            binding.personInfoSetView.getPersonSetModel().setSex(mSex);
    }

    public void cancel() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void initData() {
    }


    @Override
    public void onLeftButtonClick(View view) {
        callBack.finish();
    }

    @Override
    public void onMiddleButtonClick(View view) {

    }

    @Override
    public void onRightButtonClick(View view) {
        updatePersonInfo();
    }

    public void updatePersonInfo() {
        // The params start as the full current profile, so the request carries every field and
        // only the edited one is overwritten below.
        final HashMap<String, String> params = new HashMap<>();
        params.put("userID", mAccount.getUserID() + "");
        params.put("userName", mAccount.getLoginName());
        params.put("studentID", userInfo.getStudentID());
        params.put("name", userInfo.getName());
        params.put("email", userInfo.getEmail());
        params.put("sex", userInfo.getSex() + "");
        params.put("telephone", userInfo.getTelphone());
        // The event is recorded before validation, so it also fires when the edit is rejected or
        // unchanged.
        activity.Mobclick("UPDATE_USERINFO");

        // The value is trimmed first: " Bob " passes as "Bob", while "Bob Lee" is rejected by the
        // inner-space check below.
        String content = binding.personInfoSetView.getPersonSetModel().getEditText().trim();
        mSex = binding.personInfoSetView.getPersonSetModel().getSex();
        switch (type) {
            case NAME:
                if (TextUtils.isEmpty(content) || content.contains(" ")) {
                    showToast(R.string.toast_name_empty);
                    return;
                } else if (content.equals(mAccount.getUser().getName())) {
                    // An unchanged value closes the screen without sending any request.
                    callBack.finish();
                    return;
                } else {
                    params.put("name", content);
                }
                break;
            case STUDENTNO:
                if (TextUtils.isEmpty(content) || content.contains(" ")) {
                    showToast(R.string.toast_student_number_empty);
                    return;
                } else if (content.equals(mAccount.getUser().getStudentID())) {
                    callBack.finish();
                    return;
                } else {
                    params.put("studentID", content);
                }
                break;
            case EMAIL:
                // Email has no space check; it must be non-empty, pass PatternUtils.validEmail and
                // differ from the stored address.
                if (TextUtils.isEmpty(content)) {
                    showToast(R.string.toast_email_empty);
                    return;
                } else if (!PatternUtils.validEmail(content)) {
                    showToast(R.string.toast_email_format_error);
                    return;
                } else if (content.equals(mAccount.getUser().getEmail())) {
                    callBack.finish();
                    return;
                } else {
                    params.put("email", content);
                }
                break;
            case GENDER:
                // The edited sex read from the model above is compared with the stored code; if
                // they are equal there is nothing to save.
                if (mSex == mAccount.getUser().getSex()) {
                    callBack.finish();
                    return;
                } else {
                    params.put("sex", mSex + "");
                }
                break;
        }
        // 如果没有性别为-1
        if ("-1".equals(params.get("sex"))) {
            // Example: editing the name of a user whose sex is -1 sends sex 1 with the new name,
            // while the local UserInfo keeps -1 because only the edited field is written back.
            params.put("sex", "1");
        }
        params.put("role", mAccount.getUser().getRole() + "");
        // The dialog is kept in a field so that cancel can dismiss it while the request runs.
        dialog = DialogUtil.getLoadDialog(activity);
        dialog.startLoading(R.string.saving);
        AccountService service = new AccountService(activity);
        service.updateUserInfo(params, new AccountService.AccountUpdateCallback() {
            @Override
            public void onUpdateInfoSuccessed() {
                dialog.setFinishWhenStop(true);
                dialog.stopLoading(R.string.hint_save_success);
                // Every key was put at the start, so each containsKey test holds; only the field
                // that matches type is copied into userInfo.
                switch (type) {
                    case NAME:
                        if (params.containsKey("name"))
                            userInfo.setName(params.get("name"));
                        break;
                    case STUDENTNO:
                        if (params.containsKey("studentID"))
                            userInfo.setStudentID(params.get("studentID"));
                        break;
                    case EMAIL:
                        if (params.containsKey("email"))
                            userInfo.setEmail(params.get("email"));
                        break;
                    case GENDER:
                        if (params.containsKey("sex"))
                            userInfo.setSex(Integer.valueOf(params.get("sex")));
                        break;
                    default:
                        break;
                }
                callBack.succeed();
            }

            @Override
            public void onUpdateInfoFailed(String error) {
                dialog.setFinishWhenStop(false);
                dialog.stopLoading(R.string.hint_save_fail);
                // The server's error text is shown in addition to the dialog's failure message.
                showToast(error);
                callBack.failed();
            }

            // Password-update outcomes are not used by this profile request.
            @Override
            public void onUpdatePwdSuccessed() {
            }

            @Override
            public void onUpdatePwdFailed(String responseString) {
            }

        });
    }

    private void showToast(String text){
        ToastUtil.showToast(activity,text);
    }

    private void showToast(int resId){
        ToastUtil.showToast(activity,resId);
    }
}
