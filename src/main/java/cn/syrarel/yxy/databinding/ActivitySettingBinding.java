/*
 * Abstract binding for R.layout.activity_setting that holds the layout's two id-bearing views, a
 * TextView and a TitleView, as final fields. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a tree that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and a subclass fills
 * the fields through the protected constructor.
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
 * Base type for the activity_setting layout: the settings entries; each row calls its click method on the activity.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    // class binding
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, so callers that never register one still get a
        // working binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies the
        // layout parameters for the layout's top element.
        return androidx.databinding.ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the top element's layout_ attributes have nothing to resolve against
        // until the view is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        // The view must be the top of a tree inflated from activity_setting, because the lookup is
        // keyed by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the framework returns a binding made for
        // R.layout.activity_setting.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView settingInstructions
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        // _localFieldCount sizes the base class's table of observed objects, one slot per
        // observable field the layout watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.settingInstructions = settingInstructions;
        this.titleView = titleView;
    }
    // fields
    @NonNull
    public final android.widget.TextView settingInstructions;
    /**
     * Both fields are final and set once in the constructor, so they keep pointing at the views
     * found at bind time.
     */
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
}
