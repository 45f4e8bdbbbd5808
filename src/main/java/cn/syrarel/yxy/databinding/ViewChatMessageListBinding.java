/*
 * Declares the binding for a chat message list screen that exposes one ListView and has no
 * bindable variables. Each inflate and bind helper resolves the view_chat_message_list layout
 * through the data binding library; the overloads without a component argument pass the default
 * component.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewChatMessageListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView list;

    /**
     * The list view comes from the subclass's view mapping and is stored as given.
     */
    protected ViewChatMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    @NonNull
    public static ViewChatMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChatMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChatMessageListBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_chat_message_list, root, attachToRoot, component);
    }
    @NonNull
    public static ViewChatMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChatMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewChatMessageListBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_chat_message_list, null, false, component);
    }
    /**
     * Wraps a view that is already inflated; the cast in the two-argument form expects the
     * view_chat_message_list layout.
     */
    public static ViewChatMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewChatMessageListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChatMessageListBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_chat_message_list);
    }
}
