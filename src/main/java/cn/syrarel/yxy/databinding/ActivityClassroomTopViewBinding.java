/*
 * Declares the typed handle for activity_classroom_top_view. Its only exposed view is a
 * RecyclerView, held in a final field. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with that layout id. When the caller passes no
 * component, DataBindingUtil's default component is used.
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

public abstract class ActivityClassroomTopViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected ActivityClassroomTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityClassroomTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. The view is attached
        // to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassroomTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityClassroomTopViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_classroom_top_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClassroomTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassroomTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with a null root and attachToRoot false, so no parent layout params
        // are applied.
        return (ActivityClassroomTopViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_classroom_top_view, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityClassroomTopViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassroomTopViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Assumes the view came from R.layout.activity_classroom_top_view and casts the result to
        // this type.
        return (ActivityClassroomTopViewBinding)bind(bindingComponent, view, R.layout.activity_classroom_top_view);
    }
}
