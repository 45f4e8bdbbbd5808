/*
 * Gives typed access to the shadow View and the typeList ListView of
 * view_fragment_activity_type_content_view, plus the static ways to create that access. Each
 * non-deprecated inflate adds the default DataBindingComponent and delegates to a deprecated
 * overload, which calls inflateInternal with the layout id. bind does the same for a tree that is
 * already inflated. The concrete subclass sets both final fields once, in its constructor.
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
 * The type filter list of the activity lists.
 */
public abstract class ViewFragmentActivityTypeContentViewBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View shadow;
    @NonNull
    public final android.widget.ListView typeList;

    protected ViewFragmentActivityTypeContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View shadow
        , android.widget.ListView typeList
        ) {
        // The superclass keeps the root and the component; the shown subclass passes 0 here
        // because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.shadow = shadow;
        this.typeList = typeList;
    }

    @NonNull
    public static ViewFragmentActivityTypeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFragmentActivityTypeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflater, so with attachToRoot false the parent
        // only supplies layout parameters.
        return ViewDataBinding.<ViewFragmentActivityTypeContentViewBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_fragment_activity_type_content_view, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFragmentActivityTypeContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFragmentActivityTypeContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return ViewDataBinding.<ViewFragmentActivityTypeContentViewBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_fragment_activity_type_content_view, null, false, component);
    }
    public static ViewFragmentActivityTypeContentViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFragmentActivityTypeContentViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by this layout id, so the view passed in must come from that
        // layout.
        return (ViewFragmentActivityTypeContentViewBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_fragment_activity_type_content_view);
    }
}
