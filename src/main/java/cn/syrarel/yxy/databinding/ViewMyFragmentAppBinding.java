/*
 * Exposes the single NoScrollGridView of the app layout as a typed field and creates bindings for
 * R.layout.view_my_fragment_app. The inflate and bind overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to versions that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import cn.syrarel.yxy.widget.NoScrollGridView;

public abstract class ViewMyFragmentAppBinding extends ViewDataBinding {
    @NonNull
    public final NoScrollGridView gridView;
    /**
     * The subclass passes the grid view it found, and this class only stores it.
     */
    protected ViewMyFragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
    @NonNull
    public static ViewMyFragmentAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id yields a binding of this type.
        return (ViewMyFragmentAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_fragment_app, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyFragmentAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the overload below inflates the view detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false gives a detached view.
        return (ViewMyFragmentAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_fragment_app, null, false, component);
    }
    public static ViewMyFragmentAppBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyFragmentAppBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind, and the layout id selects this binding type.
        return (ViewMyFragmentAppBinding)bind(component, view, R.layout.view_my_fragment_app);
    }
}
