/*
 * Gives callers typed access to the input field and warning label of the view_modify_info layout.
 * Every static inflate and bind overload ends in ViewDataBinding internals with that layout id and
 * returns an instance of a concrete subclass. That subclass looks up the two views and passes them
 * to the protected constructor, so callers read classInfo and warningText directly instead of
 * searching by id.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Binding for the class name or code editor: the input field and its format warning.
 */
public abstract class ViewModifyInfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText classInfo;
    @NonNull
    public final TextView warningText;

    /**
     * Called by the concrete subclass with views it has already found; _localFieldCount goes to
     * ViewDataBinding unchanged, and super must finish before the final fields are assigned.
     */
    protected ViewModifyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText classInfo,
        TextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classInfo = classInfo;
        this.warningText = warningText;
    }

    @NonNull
    public static ViewModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the application-wide component from DataBindingUtil, which is null unless one was
        // set with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters. Either way the binding is returned, not the view.
        return ViewDataBinding.<ViewModifyInfoBinding>inflateInternal(inflater, R.layout.view_modify_info, root, attachToRoot, component);
    }

    @NonNull
    public static ViewModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and its parent-dependent
        // layout attributes wait until the caller adds it somewhere.
        return ViewDataBinding.<ViewModifyInfoBinding>inflateInternal(inflater, R.layout.view_modify_info, null, false, component);
    }

    public static ViewModifyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewModifyInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from view_modify_info; the cast assumes that layout, so
        // binding a view from another layout fails here.
        return (ViewModifyInfoBinding)bind(component, view, R.layout.view_modify_info);
    }
}
