/*
 * Exposes the lvMessage ListView and the nullMsg TextView of view_fragment_message, with static
 * factories that inflate the layout or bind an existing tree. The plain inflate and bind overloads
 * fetch the default DataBindingComponent and forward to deprecated overloads that take it as
 * Object. Those call inflateInternal, or the superclass bind, with the layout id. The subclass
 * supplies both views once, in its constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for the conversation list view and its empty text.
 */
public abstract class ViewFragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final ListView lvMessage;
    @NonNull
    public final TextView nullMsg;

    /**
     * The views arrive already cast by the subclass constructor, and the local field count goes to
     * the superclass unchanged.
     */
    protected ViewFragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView lvMessage,
        TextView nullMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvMessage = lvMessage;
        this.nullMsg = nullMsg;
    }

    @NonNull
    public static ViewFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ViewFragmentMessageBinding>inflateInternal(inflater, R.layout.view_fragment_message, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewFragmentMessageBinding>inflateInternal(inflater, R.layout.view_fragment_message, null, false, component);
    }

    public static ViewFragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_fragment_message, because the binding is chosen by that
        // layout id before the cast.
        return (ViewFragmentMessageBinding)bind(component, view, R.layout.view_fragment_message);
    }
}
