/*
 * Exposes the MineFragmentView of the fragment_mine layout and provides static factories that
 * inflate the layout or bind a root that already exists. Each factory passes
 * R.layout.fragment_mine to the data binding library. The library builds the concrete subclass and
 * hands the view it found to the protected constructor, which stores it in the final field.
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
 * Base type for the fragment_mine layout: the MineFragmentView of the Mine tab.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    // class binding
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies the layout params; attachToRoot decides whether the tree is
        // added to it.
        return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root comes back detached.
        return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    public static FragmentMineBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_mine layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }

    /**
     * The final field is assigned exactly once here; Java allows its declaration to come after the
     * constructor.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.view.MineFragmentView mineFragmentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineFragmentView = mineFragmentView;
    }
    // fields
    @NonNull
    public final cn.syrarel.yxy.view.MineFragmentView mineFragmentView;
}
