/*
 * Abstract binding for the class_grid_item layout that holds an ImageView and a TextView as final
 * fields. Its inflate methods create the tree through inflateInternal, and its bind methods wrap
 * an existing tree. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The layout id is referenced as
 * cn.syrarel.yxy.R.layout.class_grid_item, because R is not imported here.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * One cell of the class grid of the publish pop-up.
 */
public abstract class ClassGridItemBinding extends ViewDataBinding {
    /**
     * Both views are assigned once in the constructor and stay fixed for the binding's lifetime.
     */
    @NonNull
    public final android.widget.ImageView imgView;
    @NonNull
    public final android.widget.TextView text;

    protected ClassGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgView
        , android.widget.TextView text
        ) {
        // _localFieldCount sizes the base class's table of watched observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgView = imgView;
        this.text = text;
    }

    @NonNull
    public static ClassGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component for callers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ClassGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The new tree is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ClassGridItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.class_grid_item, root, attachToRoot, component);
    }
    @NonNull
    public static ClassGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the top element's layout_ attributes apply only once the view is
        // added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ClassGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The explicit null and false give the detached case.
        return ViewDataBinding.<ClassGridItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.class_grid_item, null, false, component);
    }
    public static ClassGridItemBinding bind(@NonNull View view) {
        // The bind methods carry no @NonNull on their result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClassGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the top view of a class_grid_item tree; the lookup is keyed by that layout id.
        return (ClassGridItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.class_grid_item);
    }
}
