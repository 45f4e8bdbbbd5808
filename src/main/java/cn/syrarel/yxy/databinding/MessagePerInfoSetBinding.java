/*
 * Binds the message_per_info_set layout and exposes its one child, the PersonInfoSetView, as a
 * public final field so callers can configure it directly. The static inflate and bind overloads
 * either fill in the default binding component or name the layout resource. Each of them ends in
 * the base binding's inflater or bind call. Subclasses supply the child view through the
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
 * Base type for the message_per_info_set layout: the PersonInfoSetView that edits one profile field.
 */
public abstract class MessagePerInfoSetBinding extends ViewDataBinding {

    // class binding
    public static MessagePerInfoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessagePerInfoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MessagePerInfoSetBinding>inflateInternal(inflater, R.layout.message_per_info_set, root, attachToRoot, component);
    }
    public static MessagePerInfoSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessagePerInfoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must place the returned root in a view tree.
        return androidx.databinding.ViewDataBinding.<MessagePerInfoSetBinding>inflateInternal(inflater, R.layout.message_per_info_set, null, false, component);
    }
    public static MessagePerInfoSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessagePerInfoSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of message_per_info_set for the base call and the cast to
        // yield this type.
        return (MessagePerInfoSetBinding)bind(component, view, R.layout.message_per_info_set);
    }

    protected MessagePerInfoSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.PersonInfoSetView personInfoSetView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final, so the child view reference stays fixed for the life of the binding.
        this.personInfoSetView = personInfoSetView;
    }
    // fields
    @NonNull
    public final cn.syrarel.yxy.view.PersonInfoSetView personInfoSetView;
}
