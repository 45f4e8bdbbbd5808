/*
 * Gives typed access to the plusImg ImageView and the custom ResourceFragmentView of
 * view_fragment_recourse, plus static factories that inflate that layout or bind an existing tree.
 * Non-deprecated overloads add the default DataBindingComponent and forward to deprecated ones
 * that take it as Object. Those call inflateInternal, or the superclass bind, with the layout id.
 * The concrete subclass sets both final fields once.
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
 * The resource tab: folder list and the add button.
 */
public abstract class ViewFragmentRecourseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView plusImg;
    /**
     * Typed as the app's own view class, so callers reach its methods without a cast.
     */
    @NonNull
    public final cn.syrarel.yxy.view.ResourceFragmentView resourceFragmentView;

    protected ViewFragmentRecourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView plusImg
        , cn.syrarel.yxy.view.ResourceFragmentView resourceFragmentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plusImg = plusImg;
        this.resourceFragmentView = resourceFragmentView;
    }

    @NonNull
    public static ViewFragmentRecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFragmentRecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ViewFragmentRecourseBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_fragment_recourse, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFragmentRecourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFragmentRecourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root has no parent, so the caller must add it to a hierarchy.
        return ViewDataBinding.<ViewFragmentRecourseBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_fragment_recourse, null, false, component);
    }
    public static ViewFragmentRecourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFragmentRecourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is by this layout id, so the view must come from view_fragment_recourse.
        return (ViewFragmentRecourseBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_fragment_recourse);
    }
}
