/*
 * Connects the activity_login_sms form to a LoginSmsViewModel in both directions. setLoginSms
 * registers the model in observable slot 0 and marks bit 0x1. A change in the model comes back
 * through onFieldChange and sets the same bit. invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock, writes the model's four strings into the views, and on bit
 * 0x2 attaches listeners. These listeners copy typed phone, picture code and SMS code back into
 * the model's fields.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syrarel.yxy.R;

public class ActivityLoginSmsBindingImpl extends ActivityLoginSmsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_areaCode, 2);
        sViewsWithIds.put(R.id.et_phoneNum, 3);
        sViewsWithIds.put(R.id.tv_phoneMsg, 4);
        sViewsWithIds.put(R.id.et_imgCode, 5);
        sViewsWithIds.put(R.id.imgCode, 6);
        sViewsWithIds.put(R.id.et_smsCode, 7);
        sViewsWithIds.put(R.id.btn_getVerifyCode, 8);
        sViewsWithIds.put(R.id.tv_pwdMsg, 9);
        // Ten slots after the root at slot 0. The constructor casts by these numbers, so changing
        // one here means changing the matching cast.
        sViewsWithIds.put(R.id.btn_login, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 covers the root and the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setLoginSms fills with the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (cn.syrarel.yxy.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass both fills the texts and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means the model changed. The text step
                // tests 0x3, so either bit refreshes the texts, but only this bit attaches
                // watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 reaches setLoginSms; any other id returns false to tell the caller it was
        // ignored.
        if (24 == variableId) {
            setLoginSms((cn.syrarel.yxy.viewmodel.LoginSmsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginSms(@Nullable cn.syrarel.yxy.viewmodel.LoginSmsViewModel loginSms) {
        // Registers the model in slot 0 so that its property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, loginSms);
        this.mLoginSms = loginSms;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the variable changed, then schedules the pass that
        // reads it.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is not this binding's and returns
        // false.
        if (localFieldId == 0) {
            // any property of the model: rebind what shows it
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the lock, so the whole pass uses one model even if setLoginSms runs at
        // the same time.
        cn.syrarel.yxy.viewmodel.LoginSmsViewModel loginSms = mLoginSms;
        String phone = null;
        String areaCode = null;
        String imgCode = null;
        String smsCode = null;
        // Example: after setLoginSms the flags are 0x1. Since 0x1 & 0x3 is nonzero the texts
        // update, but 0x1 & 0x2 is zero, so the watchers are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all four views receive null, so clearing the model empties the
            // fields.
            if (loginSms != null) {
                phone = loginSms.phone;
                areaCode = loginSms.phoneAreaCode;
                imgCode = loginSms.imgCode;
                smsCode = loginSms.smsCode;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNum, phone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAreaCode, areaCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etImgCode, imgCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmsCode, smsCode);
        }
        // Texts are set above before the watchers are attached, so on the first pass filling the
        // fields is not copied back into the model.
        if ((dirtyFlags & 0x2L) != 0) {
            // the fields write back into the model as the user types
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNum, null, null, null, etPhoneNumAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etImgCode, null, null, null, etImgCodeAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmsCode, null, null, null, etSmsCodeAttrChanged);
        }
    }

    /**
     * Copies the typed phone into the model with a plain field write, which notifies nothing and
     * so starts no rebind. With no model, the text is dropped.
     */
    private androidx.databinding.InverseBindingListener etPhoneNumAttrChanged = () -> {
        if (mLoginSms != null) {
            mLoginSms.phone = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNum);
        }
    };
    /**
     * Same as the phone listener, for the picture-code field.
     */
    private androidx.databinding.InverseBindingListener etImgCodeAttrChanged = () -> {
        if (mLoginSms != null) {
            mLoginSms.imgCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etImgCode);
        }
    };
    /**
     * Same again for the SMS code. No listener exists for the area code, which only flows from the
     * model to the view.
     */
    private androidx.databinding.InverseBindingListener etSmsCodeAttrChanged = () -> {
        if (mLoginSms != null) {
            mLoginSms.smsCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
