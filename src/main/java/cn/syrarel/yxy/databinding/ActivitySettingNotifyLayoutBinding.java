/*
 * Abstract binding for R.layout.activity_setting_notify_layout that holds one view with an id, a
 * TitleView, as a final field. Static inflate methods create the tree through inflateInternal, and
 * static bind methods wrap a tree that already exists. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the view through the protected
 * constructor.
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
 * Base type for the activity_setting_notify_layout layout: a title and the notification switches.
 */
public abstract class ActivitySettingNotifyLayoutBinding extends ViewDataBinding {

    // class binding
    public static ActivitySettingNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through data binding; root is added to only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<ActivitySettingNotifyLayoutBinding>inflateInternal(inflater, R.layout.activity_setting_notify_layout, root, attachToRoot, component);
    }
    public static ActivitySettingNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the top element's layout_ attributes stay unresolved until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false explicitly, which the four-argument form would reject for no
        // parent.
        return androidx.databinding.ViewDataBinding.<ActivitySettingNotifyLayoutBinding>inflateInternal(inflater, R.layout.activity_setting_notify_layout, null, false, component);
    }
    public static ActivitySettingNotifyLayoutBinding bind(@NonNull View view) {
        // The view must be the top of an activity_setting_notify_layout tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingNotifyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout id and casts it to this type.
        return (ActivitySettingNotifyLayoutBinding)bind(component, view, R.layout.activity_setting_notify_layout);
    }

    protected ActivitySettingNotifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        // _localFieldCount sets how many observed objects the base class can track.
        super(_bindingComponent, _root, _localFieldCount);
        // Final and assigned once, so the field keeps the view found at bind time.
        this.titleView = titleView;
    }
    // fields
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
}
