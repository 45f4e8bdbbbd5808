/*
 * Abstract binding for R.layout.class_courselist_item that holds an ImageView and a TextView as
 * final fields. The inflate overloads create the tree through inflateInternal, and the bind
 * overloads wrap an existing one. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass passes the two views to the protected
 * constructor.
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

/**
 * Binding for one course row of a class's course list, with its check mark.
 */
public abstract class ClassCourselistItemBinding extends ViewDataBinding {
    /**
     * Both fields are assigned once in the constructor and keep the views found when the binding
     * was made.
     */
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final TextView classCourseName;

    protected ClassCourselistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView checkView,
        TextView classCourseName) {
        // _localFieldCount sizes the base class's table of watched observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.classCourseName = classCourseName;
    }

    @NonNull
    public static ClassCourselistItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component on the caller's behalf.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassCourselistItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tree joins root only when attachToRoot is true; otherwise root just lends its layout
        // parameters.
        return ViewDataBinding.<ClassCourselistItemBinding>inflateInternal(inflater, R.layout.class_courselist_item, root, attachToRoot, component);
    }

    @NonNull
    public static ClassCourselistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the top element's layout_ attributes are not applied until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassCourselistItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Detached inflation, spelled out with null and false.
        return ViewDataBinding.<ClassCourselistItemBinding>inflateInternal(inflater, R.layout.class_courselist_item, null, false, component);
    }

    public static ClassCourselistItemBinding bind(@NonNull View view) {
        // Unlike inflate, the bind methods carry no @NonNull on their result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClassCourselistItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must head a class_courselist_item tree for the lookup by layout id to give this
        // type.
        return (ClassCourselistItemBinding)bind(component, view, R.layout.class_courselist_item);
    }
}
