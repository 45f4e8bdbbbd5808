/*
 * Gives typed access to the classList ListView and the shadow View of
 * view_fragment_resource_tea_content_view, with static factories that inflate that layout or bind
 * an existing tree. The plain overloads fetch the default DataBindingComponent and forward to
 * deprecated ones that take it as Object. Those call inflateInternal, or the superclass bind, with
 * the layout id. Both fields are final and are filled once by the concrete subclass.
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
 * The teacher filter list of the resource tab.
 */
public abstract class ViewFragmentResourceTeaContentViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView classList;
    @NonNull
    public final android.view.View shadow;

    protected ViewFragmentResourceTeaContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView classList
        , android.view.View shadow
        ) {
        // The field count and the component go to the superclass before the view fields are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.classList = classList;
        this.shadow = shadow;
    }

    @NonNull
    public static ViewFragmentResourceTeaContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFragmentResourceTeaContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<ViewFragmentResourceTeaContentViewBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_fragment_resource_tea_content_view, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFragmentResourceTeaContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFragmentResourceTeaContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root.
        return ViewDataBinding.<ViewFragmentResourceTeaContentViewBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_fragment_resource_tea_content_view, null, false, component);
    }
    public static ViewFragmentResourceTeaContentViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFragmentResourceTeaContentViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, because the binding is chosen by its layout id.
        return (ViewFragmentResourceTeaContentViewBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_fragment_resource_tea_content_view);
    }
}
