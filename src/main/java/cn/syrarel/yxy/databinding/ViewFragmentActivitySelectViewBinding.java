/*
 * Gives typed, final access to twelve views with ids in view_fragment_activity_select_view: three
 * groups that each hold a LinearLayout, an ImageView and a TextView, plus lin1, lin2 and a plain
 * View named line. The static inflate overloads build the tree from the layout resource, and bind
 * wraps a tree that is already inflated. Both go through ViewDataBinding with this layout id and
 * fill in DataBindingUtil's default component when none is given. The concrete subclass looks up
 * the views and passes them to the protected constructor, after which none of the fields change.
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
 * The class, teacher and type filter bar of the activity lists.
 */
public abstract class ViewFragmentActivitySelectViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView activityImg;
    @NonNull
    public final android.widget.LinearLayout activityLin;
    @NonNull
    public final android.widget.TextView activityTv;
    @NonNull
    public final android.widget.ImageView classImg;
    @NonNull
    public final android.widget.TextView classTv;
    @NonNull
    public final android.widget.LinearLayout classesLin;
    @NonNull
    public final android.widget.LinearLayout lin1;
    @NonNull
    public final android.widget.LinearLayout lin2;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ImageView teaImg;
    @NonNull
    public final android.widget.LinearLayout teaLin;
    @NonNull
    public final android.widget.TextView teaTv;

    /**
     * All twelve views must be passed in this order; several share a type, so swapping activityLin
     * and classesLin, for example, still compiles but binds each field to the other view.
     */
    protected ViewFragmentActivitySelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView activityImg
        , android.widget.LinearLayout activityLin
        , android.widget.TextView activityTv
        , android.widget.ImageView classImg
        , android.widget.TextView classTv
        , android.widget.LinearLayout classesLin
        , android.widget.LinearLayout lin1
        , android.widget.LinearLayout lin2
        , android.view.View line
        , android.widget.ImageView teaImg
        , android.widget.LinearLayout teaLin
        , android.widget.TextView teaTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityImg = activityImg;
        this.activityLin = activityLin;
        this.activityTv = activityTv;
        this.classImg = classImg;
        this.classTv = classTv;
        this.classesLin = classesLin;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.line = line;
        this.teaImg = teaImg;
        this.teaLin = teaLin;
        this.teaTv = teaTv;
    }

    @NonNull
    public static ViewFragmentActivitySelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFragmentActivitySelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root is used only
        // for layout params.
        return ViewDataBinding.<ViewFragmentActivitySelectViewBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_fragment_activity_select_view, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFragmentActivitySelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFragmentActivitySelectViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is left unattached and has no container layout params.
        return ViewDataBinding.<ViewFragmentActivitySelectViewBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_fragment_activity_select_view, null, false, component);
    }
    /**
     * Expects a view tree inflated from view_fragment_activity_select_view.
     */
    public static ViewFragmentActivitySelectViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFragmentActivitySelectViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic binding returned by ViewDataBinding.bind to this type.
        return (ViewFragmentActivitySelectViewBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_fragment_activity_select_view);
    }
}
