/*
 * Gives typed access to the activity_chat layout's send button, title, text input and message
 * list. All static factories funnel into inflateInternal or the inherited bind with
 * R.layout.activity_chat; the overloads without a component argument use DataBindingUtil's default
 * component. The four view fields are filled once by the constructor that subclasses call.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.chat.widget.TemplateTitle;
import cn.syrarel.yxy.R;

/**
 * Binding for the chat screen: title bar, the messages, the input and its send button.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
    /**
     * All four fields are final, so a binding never switches to other views after construction.
     */
    @NonNull
    public final Button btnSend;
    @NonNull
    public final TemplateTitle chatTitle;
    @NonNull
    public final EditText input;
    @NonNull
    public final ListView list;

    /**
     * The views arrive in alphabetical field order, which need not match the layout's ID order;
     * the subclass picks each one from its slot.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSend,
        TemplateTitle chatTitle,
        EditText input,
        ListView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.chatTitle = chatTitle;
        this.input = input;
        this.list = list;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching; the caller must attach the returned root
     * itself.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is activity_chat.
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }
}
