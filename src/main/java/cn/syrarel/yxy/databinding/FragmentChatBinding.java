/*
 * Exposes the three id-bearing views of the fragment_chat layout as final fields and offers static
 * factories that either inflate that layout or wrap a root that is already inflated. Every factory
 * ends in the data binding library with R.layout.fragment_chat. The library builds the concrete
 * subclass and passes the views it found to the protected constructor, so callers never construct
 * this type themselves.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.baoyz.swipemenulistview.SwipeMenuListView;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.RemindView;

/**
 * Binding for the conversations tab of the messages screen.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
    /**
     * Marked non-null because the generated subclass fills it from the view found under
     * R.id.lv_message, and it is never reassigned afterwards.
     */
    @NonNull
    public final SwipeMenuListView lvMessage;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RemindView remindView;

    /**
     * Receives the views already located in the inflated tree; the local field count tells the
     * base class how many observable fields it has to track.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeMenuListView lvMessage,
        SmartRefreshLayout refreshLayout,
        RemindView remindView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvMessage = lvMessage;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component, which is null unless one was
        // registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it supplies the layout params for the inflated root even if
        // attachToRoot is false; attachToRoot alone decides whether the tree is added to root.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attach, the layout's root comes back detached, and its layout_
        // attributes have no parent to resolve against.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }

    public static FragmentChatBinding bind(@NonNull View view) {
        // The view is expected to be the root of an inflated fragment_chat layout, since the
        // library resolves the binding from that root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
}
