/*
 * Typed entry points and view fields for the activity_person_modify_email layout. The inflate and
 * bind overloads all resolve to ViewDataBinding calls with that one layout id, using
 * DataBindingUtil's default component unless one is passed. The protected constructor then
 * receives the nine child views, already looked up and cast by the subclass. It keeps them in
 * public final fields, so screen code can reach the inputs and buttons without findViewById.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Base type for the activity_person_modify_email layout: the new e-mail address, the picture code and the mailed code.
 */
public abstract class ActivityPersonModifyEmailBinding extends ViewDataBinding {

    // class binding
    public static ActivityPersonModifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonModifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only takes effect when root is non-null; with a null root the view is
        // returned unattached.
        return androidx.databinding.ViewDataBinding.<ActivityPersonModifyEmailBinding>inflateInternal(inflater, R.layout.activity_person_modify_email, root, attachToRoot, component);
    }
    public static ActivityPersonModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonModifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's XML layout parameters are not resolved against
        // any container.
        return androidx.databinding.ViewDataBinding.<ActivityPersonModifyEmailBinding>inflateInternal(inflater, R.layout.activity_person_modify_email, null, false, component);
    }
    public static ActivityPersonModifyEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonModifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists; the cast assumes it came from
        // activity_person_modify_email.
        return (ActivityPersonModifyEmailBinding)bind(component, view, R.layout.activity_person_modify_email);
    }

    protected ActivityPersonModifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.Button btnGetVerifyCode
        , android.widget.EditText etEmail
        , android.widget.EditText etImgCode
        , android.widget.EditText etSmsCode
        , android.widget.ImageView imgCode
        , cn.syrarel.yxy.widget.TitleView titleView
        , android.widget.TextView tvCodeMsg
        , android.widget.TextView tvEmailMsg
        ) {
        // The views are stored after the superclass is set up, and because each field is final,
        // the set of views is fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.etEmail = etEmail;
        this.etImgCode = etImgCode;
        this.etSmsCode = etSmsCode;
        this.imgCode = imgCode;
        this.titleView = titleView;
        this.tvCodeMsg = tvCodeMsg;
        this.tvEmailMsg = tvEmailMsg;
    }
    // fields
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnGetVerifyCode;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etImgCode;
    @NonNull
    public final android.widget.EditText etSmsCode;
    @NonNull
    public final android.widget.ImageView imgCode;
    /**
     * TitleView is the app's own widget type from cn.syrarel.yxy.widget, not an Android class.
     */
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvCodeMsg;
    @NonNull
    public final android.widget.TextView tvEmailMsg;
}
