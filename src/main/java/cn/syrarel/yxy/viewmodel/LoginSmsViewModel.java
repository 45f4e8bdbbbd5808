package cn.syrarel.yxy.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * What the SMS login screen holds: the phone number, its area code, the picture code and the SMS
 * code, kept in step with the input fields by the activity_login_sms binding.
 */
public class LoginSmsViewModel extends BaseObservable {
    public String phone;
    public String phoneAreaCode;
    public String imgCode;
    public String smsCode;

    public void setPhone(String phone) {
        this.phone = phone;
        // notifyChange() makes the binding read every field again, so each input field shows the
        // value just set.
        notifyChange();
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
        notifyChange();
    }
}
