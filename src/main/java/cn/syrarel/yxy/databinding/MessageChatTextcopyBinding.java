/*
 * Gives callers typed ways to inflate the message_chat_textcopy layout, or to wrap one already
 * inflated, and gives subclasses a base to extend. Each convenience overload fills in the default
 * binding component and forwards to a deprecated overload that names the layout resource. The
 * class keeps no view fields, so callers reach the content through getRoot().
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
 * Binding for the chat message copy pop-up.
 */
public abstract class MessageChatTextcopyBinding extends ViewDataBinding {

    /**
     * Subclasses pass the root view and the count of observed local fields straight to the base
     * binding.
     */
    protected MessageChatTextcopyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MessageChatTextcopyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageChatTextcopyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageChatTextcopyBinding>inflateInternal(inflater, R.layout.message_chat_textcopy, root, attachToRoot, component);
    }

    @NonNull
    public static MessageChatTextcopyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageChatTextcopyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attach, the root comes back detached and the caller must add
        // it to a view tree.
        return ViewDataBinding.<MessageChatTextcopyBinding>inflateInternal(inflater, R.layout.message_chat_textcopy, null, false, component);
    }

    public static MessageChatTextcopyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageChatTextcopyBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result to this type, so the view passed in must be the root of this
        // layout.
        return (MessageChatTextcopyBinding)bind(component, view, R.layout.message_chat_textcopy);
    }
}
