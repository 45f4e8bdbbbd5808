/*
 * Declares the typed handle for the user-info layout: public final fields for 36 views, one
 * bindable PersonModel variable, and static factories that inflate or bind
 * R.layout.activity_user_info. Each factory without a component argument forwards to its
 * deprecated twin, passing DataBindingUtil.getDefaultComponent(), and those call into
 * ViewDataBinding, which builds the concrete subclass. That subclass maps the layout's views to
 * slots and passes them into the protected constructor in its parameter order, so this argument
 * list and the subclass call must stay in step. The model is written only through the abstract
 * setter the subclass supplies.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.PersonInfoView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    // getters
    public PersonInfoView.PersonModel getPersonModel() {
        // Returns whatever the subclass's setter last stored, or null before any model is set.
        return mPersonModel;
    }

    //variables
    @Bindable
    protected PersonInfoView.PersonModel mPersonModel;

    // class binding
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless the app has set a default component, and null is
        // accepted here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the inflated view, and the
        // view is not added to it.
        return androidx.databinding.ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, which is the same outcome as the one-argument form.
        return androidx.databinding.ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        // Use this for a view already inflated from activity_user_info, for example by an
        // activity's content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view belongs to this layout's class.
        return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
    }

    // setters
    public abstract void setPersonModel(@Nullable PersonInfoView.PersonModel model);


    /**
     * Each view arrives already cast by the subclass. The subclass passes slot 33 first and slot 0
     * as rlOutside, so reordering these parameters breaks that call.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bindAccountLayout
        , android.widget.LinearLayout headLinear
        , android.widget.TextView headTv1
        , android.widget.TextView headTv2
        , android.widget.ImageView ibCourses
        , android.widget.ImageView img1
        , android.widget.ImageView img2
        , android.widget.ImageView img4
        , android.widget.ImageView img5
        , android.widget.ImageView imgUserAvatar
        , android.widget.LinearLayout layoutModifyPassword
        , android.widget.LinearLayout layoutOtherAccount
        , android.widget.LinearLayout layoutSchoolName
        , android.widget.LinearLayout layoutSchoolNum
        , android.widget.LinearLayout linearEmail
        , android.widget.LinearLayout linearName
        , android.widget.LinearLayout linearPhone
        , android.widget.LinearLayout linearSex
        , android.widget.ImageView rep1
        , android.widget.ImageView rep2
        , android.widget.ImageView rep4
        , android.widget.RelativeLayout rlOpencourse
        , android.widget.LinearLayout rlOutside
        , cn.syrarel.yxy.widget.TitleView titleView
        , android.widget.TextView tvCourselist
        , android.widget.TextView tvEmail
        , android.widget.TextView tvGender
        , android.widget.TextView tvOpencourse
        , android.widget.TextView tvPhoneNum
        , android.widget.TextView tvRealName
        , android.widget.TextView tvSchoolName
        , android.widget.TextView tvSchoolNum
        , android.widget.TextView tvSingleRegister
        , android.widget.TextView tvUserName
        , android.widget.TextView tvWechatBind
        , android.view.View viewLine
        ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1,
        // for the model.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once here, so callers read views directly instead
        // of looking them up by id.
        this.bindAccountLayout = bindAccountLayout;
        this.headLinear = headLinear;
        this.headTv1 = headTv1;
        this.headTv2 = headTv2;
        this.ibCourses = ibCourses;
        this.img1 = img1;
        this.img2 = img2;
        this.img4 = img4;
        this.img5 = img5;
        this.imgUserAvatar = imgUserAvatar;
        this.layoutModifyPassword = layoutModifyPassword;
        this.layoutOtherAccount = layoutOtherAccount;
        this.layoutSchoolName = layoutSchoolName;
        this.layoutSchoolNum = layoutSchoolNum;
        this.linearEmail = linearEmail;
        this.linearName = linearName;
        this.linearPhone = linearPhone;
        this.linearSex = linearSex;
        this.rep1 = rep1;
        this.rep2 = rep2;
        this.rep4 = rep4;
        this.rlOpencourse = rlOpencourse;
        this.rlOutside = rlOutside;
        // titleView is an app widget, not a framework view, so its type comes from the app's
        // widget package.
        this.titleView = titleView;
        this.tvCourselist = tvCourselist;
        this.tvEmail = tvEmail;
        this.tvGender = tvGender;
        this.tvOpencourse = tvOpencourse;
        this.tvPhoneNum = tvPhoneNum;
        this.tvRealName = tvRealName;
        this.tvSchoolName = tvSchoolName;
        this.tvSchoolNum = tvSchoolNum;
        this.tvSingleRegister = tvSingleRegister;
        this.tvUserName = tvUserName;
        this.tvWechatBind = tvWechatBind;
        this.viewLine = viewLine;
    }
    // fields
    @NonNull
    public final android.widget.LinearLayout bindAccountLayout;
    @NonNull
    public final android.widget.LinearLayout headLinear;
    @NonNull
    public final android.widget.TextView headTv1;
    @NonNull
    public final android.widget.TextView headTv2;
    @NonNull
    public final android.widget.ImageView ibCourses;
    @NonNull
    public final android.widget.ImageView img1;
    @NonNull
    public final android.widget.ImageView img2;
    @NonNull
    public final android.widget.ImageView img4;
    @NonNull
    public final android.widget.ImageView img5;
    @NonNull
    public final android.widget.ImageView imgUserAvatar;
    @NonNull
    public final android.widget.LinearLayout layoutModifyPassword;
    @NonNull
    public final android.widget.LinearLayout layoutOtherAccount;
    @NonNull
    public final android.widget.LinearLayout layoutSchoolName;
    @NonNull
    public final android.widget.LinearLayout layoutSchoolNum;
    @NonNull
    public final android.widget.LinearLayout linearEmail;
    @NonNull
    public final android.widget.LinearLayout linearName;
    @NonNull
    public final android.widget.LinearLayout linearPhone;
    @NonNull
    public final android.widget.LinearLayout linearSex;
    @NonNull
    public final android.widget.ImageView rep1;
    @NonNull
    public final android.widget.ImageView rep2;
    @NonNull
    public final android.widget.ImageView rep4;
    @NonNull
    public final android.widget.RelativeLayout rlOpencourse;
    /**
     * Holds the layout's root view: the subclass passes slot 0 here and clears its tag through
     * this field.
     */
    @NonNull
    public final android.widget.LinearLayout rlOutside;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvCourselist;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvGender;
    @NonNull
    public final android.widget.TextView tvOpencourse;
    @NonNull
    public final android.widget.TextView tvPhoneNum;
    @NonNull
    public final android.widget.TextView tvRealName;
    @NonNull
    public final android.widget.TextView tvSchoolName;
    @NonNull
    public final android.widget.TextView tvSchoolNum;
    @NonNull
    public final android.widget.TextView tvSingleRegister;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvWechatBind;
    /**
     * viewLine is typed as a plain View, so only View methods are available on it.
     */
    @NonNull
    public final android.view.View viewLine;
}
