/*
 * Binds the three named views of the view_class_courselist_grid_item layout and provides static
 * factories to inflate that layout or wrap an existing instance of it. inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.view_class_courselist_grid_item, and bind
 * overloads in ViewDataBinding.bind with the same id. The runtime decides the concrete subclass,
 * and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ViewClassCourselistGridItemBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View clickSpace;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView text;
    /**
     * Parameter order must match the positional casts in the subclass constructor.
     */
    protected ViewClassCourselistGridItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View clickSpace, ImageView delete, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickSpace = clickSpace;
        this.delete = delete;
        this.text = text;
    }
    @NonNull
    public static ViewClassCourselistGridItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the item view is added to root at once; passing false lets the
        // caller attach it later while keeping root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassCourselistGridItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassCourselistGridItemBinding>inflateInternal(inflater, R.layout.view_class_courselist_grid_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewClassCourselistGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned item view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassCourselistGridItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewClassCourselistGridItemBinding>inflateInternal(inflater, R.layout.view_class_courselist_grid_item, null, false, component);
    }
    public static ViewClassCourselistGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassCourselistGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated grid item layout, or the runtime cannot
        // resolve a binding of this type.
        return (ViewClassCourselistGridItemBinding)bind(component, view, R.layout.view_class_courselist_grid_item);
    }
}
