/*
 * Wraps the fragment_contact layout, whose only id-bearing view is a ContactFragmentView, and
 * offers static factories that inflate the layout or bind a root that already exists. Each factory
 * reaches the data binding library with R.layout.fragment_contact. The library builds the concrete
 * subclass and passes the view it found to the protected constructor.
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
import cn.syrarel.yxy.fragment.contact.view.ContactFragmentView;

/**
 * Binding for the contacts tab of the messages screen.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
    /**
     * Holds the contact tab's content view; it is fixed at construction and never reassigned.
     */
    @NonNull
    public final ContactFragmentView contactFragmentView;

    /**
     * The generated subclass passes 0 local fields, because this layout observes nothing.
     */
    protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContactFragmentView contactFragmentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactFragmentView = contactFragmentView;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies the layout params even when attachToRoot is false.
        return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the returned root stays detached until the caller adds it to a view.
        return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
    }

    public static FragmentContactBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_contact layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
    }
}
