/*
 * Gives typed access to the eight id-bearing views of view_setting_notify: three RelativeLayouts,
 * three ToggleButtons and two TextViews. Static inflate and bind methods return the binding for
 * that layout. The forms without a component argument delegate to the component-taking ones with
 * DataBindingUtil.getDefaultComponent(). The constructor is the only writer of the public final
 * fields, filled by the subclass from its bindings array. With no bindable variables, toggle state
 * and listeners are left entirely to whoever holds the binding.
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
 * Base type for the view_setting_notify layout: notification, sound and vibration switches.
 */
public abstract class ViewSettingNotifyBinding extends ViewDataBinding {

    // class binding
    public static ViewSettingNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component to the deprecated overload; attachToRoot true adds the
        // inflated view to root, false uses root for layout params only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewSettingNotifyBinding>inflateInternal(inflater, R.layout.view_setting_notify, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the layout root gets no parent layout params until the caller
     * adds it.
     */
    public static ViewSettingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewSettingNotifyBinding>inflateInternal(inflater, R.layout.view_setting_notify, null, false, component);
    }
    /**
     * view has to be the root of view_setting_notify for the cast in the next overload to succeed.
     */
    public static ViewSettingNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSettingNotifyBinding)bind(component, view, R.layout.view_setting_notify);
    }

    /**
     * Arguments follow alphabetical field order; the subclass supplies them from bindings slots 3,
     * 1, 4, 7, 6, 2, 5 and 8 in that order, so reordering either side can swap views of the same
     * type without any error.
     */
    protected ViewSettingNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ToggleButton notificationToggleButton
        , android.widget.RelativeLayout rlSwitchNotification
        , android.widget.RelativeLayout rlSwitchSound
        , android.widget.RelativeLayout rlSwitchVibrate
        , android.widget.ToggleButton soundToggleButton
        , android.widget.TextView textview1
        , android.widget.TextView textview2
        , android.widget.ToggleButton vibrateToggleButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationToggleButton = notificationToggleButton;
        this.rlSwitchNotification = rlSwitchNotification;
        this.rlSwitchSound = rlSwitchSound;
        this.rlSwitchVibrate = rlSwitchVibrate;
        this.soundToggleButton = soundToggleButton;
        this.textview1 = textview1;
        this.textview2 = textview2;
        this.vibrateToggleButton = vibrateToggleButton;
    }
    // fields
    @NonNull
    public final android.widget.ToggleButton notificationToggleButton;
    @NonNull
    public final android.widget.RelativeLayout rlSwitchNotification;
    @NonNull
    public final android.widget.RelativeLayout rlSwitchSound;
    @NonNull
    public final android.widget.RelativeLayout rlSwitchVibrate;
    @NonNull
    public final android.widget.ToggleButton soundToggleButton;
    @NonNull
    public final android.widget.TextView textview1;
    @NonNull
    public final android.widget.TextView textview2;
    @NonNull
    public final android.widget.ToggleButton vibrateToggleButton;
}
