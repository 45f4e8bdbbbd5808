/*
 * Wraps the view_classes layout, whose one typed child is a ClassesListView, in a binding object.
 * Callers get it through inflate, which creates the view tree, or through bind, which attaches to
 * a tree already inflated from view_classes. The overloads without a component parameter pass
 * DataBindingUtil's default component and forward to the ones that take it. The protected
 * constructor receives the located list view from the library's concrete subclass.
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
import cn.syrarel.yxy.classes.view.ClassesListView;

public abstract class ViewClassesBinding extends ViewDataBinding {
    @NonNull
    public final ClassesListView classesListview;

    protected ViewClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClassesListView classesListview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classesListview = classesListview;
    }

    @NonNull
    public static ViewClassesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassesBinding>inflateInternal(inflater, R.layout.view_classes, root, attachToRoot, component);
    }

    @NonNull
    public static ViewClassesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false return a root that is attached to nothing, so the caller must
        // add it.
        return ViewDataBinding.<ViewClassesBinding>inflateInternal(inflater, R.layout.view_classes, null, false, component);
    }

    public static ViewClassesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewClassesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a view_classes tree.
        return (ViewClassesBinding)bind(component, view, R.layout.view_classes);
    }
}
