/*
 * Gives typed, final references to the two identified views of the view_my_fragment_join layout,
 * along with static factories that produce them. The inflate overloads build a new tree from that
 * layout resource, and the bind overloads wrap a tree that already exists. Both routes end in
 * ViewDataBinding, which runs the concrete subclass's constructor. The forms without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated forms.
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
 * The join-request counter of the course overview.
 */
public abstract class ViewMyFragmentJoinBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linear;
    @NonNull
    public final android.widget.TextView size;

    /**
     * Only subclasses call this, passing the views by position: first linear, then size, after
     * finding them in the inflated tree.
     */
    protected ViewMyFragmentJoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linear
        , android.widget.TextView size
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linear = linear;
        this.size = size;
    }

    @NonNull
    public static ViewMyFragmentJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMyFragmentJoinBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_fragment_join, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyFragmentJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ViewMyFragmentJoinBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_fragment_join, null, false, component);
    }
    public static ViewMyFragmentJoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyFragmentJoinBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a view_my_fragment_join tree, and whatever
        // ViewDataBinding returns is cast to this type.
        return (ViewMyFragmentJoinBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_my_fragment_join);
    }
}
