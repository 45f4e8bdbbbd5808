/*
 * Typed entry points and view fields for the activity_person_tel_change layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind, with DataBindingUtil's default component filled in when none is
 * given. The protected constructor receives the eight child views from the subclass and keeps them
 * in public final fields, so screen code reads the inputs and wires the buttons directly. The
 * class declares no variables.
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
 * Base type for the activity_person_tel_change layout: area code, new phone number, picture code and SMS code.
 */
public abstract class ActivityPersonTelChangeBinding extends ViewDataBinding {

    // class binding
    public static ActivityPersonTelChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonTelChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root makes attachToRoot irrelevant, and the view is returned unattached.
        return androidx.databinding.ViewDataBinding.<ActivityPersonTelChangeBinding>inflateInternal(inflater, R.layout.activity_person_tel_change, root, attachToRoot, component);
    }
    public static ActivityPersonTelChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonTelChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's XML layout parameters are not applied against any
        // container.
        return androidx.databinding.ViewDataBinding.<ActivityPersonTelChangeBinding>inflateInternal(inflater, R.layout.activity_person_tel_change, null, false, component);
    }
    public static ActivityPersonTelChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonTelChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_person_tel_change.
        return (ActivityPersonTelChangeBinding)bind(component, view, R.layout.activity_person_tel_change);
    }

    protected ActivityPersonTelChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.EditText checkNum
        , android.widget.Button checkNumBtn
        , android.widget.EditText etImgCode
        , android.widget.ImageView imageCode
        , android.widget.EditText phoneNum
        , cn.syrarel.yxy.widget.TitleView titleView
        , android.widget.TextView tvPhoneLocation
        ) {
        // Fields are assigned in parameter order once the superclass is set up; being final, they
        // cannot be swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.checkNum = checkNum;
        this.checkNumBtn = checkNumBtn;
        this.etImgCode = etImgCode;
        this.imageCode = imageCode;
        this.phoneNum = phoneNum;
        this.titleView = titleView;
        this.tvPhoneLocation = tvPhoneLocation;
    }
    // fields
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.EditText checkNum;
    @NonNull
    public final android.widget.Button checkNumBtn;
    @NonNull
    public final android.widget.EditText etImgCode;
    @NonNull
    public final android.widget.ImageView imageCode;
    @NonNull
    public final android.widget.EditText phoneNum;
    /**
     * TitleView comes from the app's own cn.syrarel.yxy.widget package, not from Android.
     */
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvPhoneLocation;
}
