/*
 * Declares the typed view references of view_mine_fragment, plus one data variable, mineModel,
 * whose value a subclass turns into what the views show. The plain factory overloads add
 * DataBindingUtil's default component. The deprecated ones pass R.layout.view_mine_fragment to
 * inflateInternal or to the base bind. A subclass fills the twelve final view fields once through
 * the constructor and supplies setMineModel. getMineModel only reads mMineModel back, and that
 * field starts as null until a model is set.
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

/**
 * Base type for the view_mine_fragment layout: avatar, name, role switch, apps and the entries of the Mine tab; the mineModel gives the name.
 */
public abstract class ViewMineFragmentBinding extends ViewDataBinding {

    // class binding
    public static ViewMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type directly.
        return androidx.databinding.ViewDataBinding.<ViewMineFragmentBinding>inflateInternal(inflater, R.layout.view_mine_fragment, root, attachToRoot, component);
    }
    public static ViewMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the next overload uses a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewMineFragmentBinding>inflateInternal(inflater, R.layout.view_mine_fragment, null, false, component);
    }
    public static ViewMineFragmentBinding bind(@NonNull View view) {
        // The view must have been inflated from view_mine_fragment, since the base bind is keyed
        // by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMineFragmentBinding)bind(component, view, R.layout.view_mine_fragment);
    }

    /**
     * _localFieldCount tells the base class how many observed objects the subclass tracks;
     * ViewMineFragmentBindingImpl passes 1, for the model. The views arrive in alphabetical
     * parameter order, not layout order.
     */
    protected ViewMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.mivatro.uilib.AppsView appsView
        , android.widget.Button btnRoleSwitchStudent
        , android.widget.Button btnRoleSwitchTeacher
        , android.widget.ImageView headerImageview
        , cn.mivatro.uilib.common.LinearLayoutItemView mineAccountManager
        , cn.mivatro.uilib.common.LinearLayoutItemView mineMessage
        , cn.mivatro.uilib.common.LinearLayoutItemView mineResource
        , cn.mivatro.uilib.common.LinearLayoutItemView mineServiceLink
        , cn.mivatro.uilib.common.LinearLayoutItemView mineSetting
        , android.widget.Button quit
        , android.widget.TextView tvUserMode
        , android.widget.TextView usernameTextview
        ) {
        // The base constructor has to run before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appsView = appsView;
        this.btnRoleSwitchStudent = btnRoleSwitchStudent;
        this.btnRoleSwitchTeacher = btnRoleSwitchTeacher;
        this.headerImageview = headerImageview;
        this.mineAccountManager = mineAccountManager;
        this.mineMessage = mineMessage;
        this.mineResource = mineResource;
        this.mineServiceLink = mineServiceLink;
        this.mineSetting = mineSetting;
        this.quit = quit;
        this.tvUserMode = tvUserMode;
        this.usernameTextview = usernameTextview;
    }
    // fields
    @NonNull
    public final cn.mivatro.uilib.AppsView appsView;
    @NonNull
    public final android.widget.Button btnRoleSwitchStudent;
    /**
     * The student and teacher role buttons are separate views, taken from different ids by the
     * subclass.
     */
    @NonNull
    public final android.widget.Button btnRoleSwitchTeacher;
    @NonNull
    public final android.widget.ImageView headerImageview;
    @NonNull
    public final cn.mivatro.uilib.common.LinearLayoutItemView mineAccountManager;
    @NonNull
    public final cn.mivatro.uilib.common.LinearLayoutItemView mineMessage;
    @NonNull
    public final cn.mivatro.uilib.common.LinearLayoutItemView mineResource;
    @NonNull
    public final cn.mivatro.uilib.common.LinearLayoutItemView mineServiceLink;
    @NonNull
    public final cn.mivatro.uilib.common.LinearLayoutItemView mineSetting;
    @NonNull
    public final android.widget.Button quit;
    @NonNull
    public final android.widget.TextView tvUserMode;
    @NonNull
    public final android.widget.TextView usernameTextview;
    // variables
    @Bindable
    protected cn.syrarel.yxy.view.MineFragmentView.MineFragmentModel mMineModel;
    /**
     * In ViewMineFragmentBindingImpl this stores the model, registers it for change tracking,
     * marks it dirty and requests a rebind.
     */
    public abstract void setMineModel(@Nullable cn.syrarel.yxy.view.MineFragmentView.MineFragmentModel mineModel);
    @Nullable
    public cn.syrarel.yxy.view.MineFragmentView.MineFragmentModel getMineModel() {
        // Returns the last model stored, or null if none has been set.
        return mMineModel;
    }
}
