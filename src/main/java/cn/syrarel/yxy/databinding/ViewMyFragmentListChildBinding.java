/*
 * Exposes the seven identified views of one view_my_fragment_list_child row as final fields, plus
 * static factories that inflate that layout or wrap an existing tree of it. Five fields are
 * TextViews, one is a LinearLayout and one is an ImageView. Every factory call passes through
 * ViewDataBinding, which builds the concrete subclass. The fields are fixed once its constructor
 * hands the views up and are never reassigned.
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
 * One row of the weekly activity list.
 */
public abstract class ViewMyFragmentListChildBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView className;
    @NonNull
    public final android.widget.TextView classSize;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView status;
    /**
     * This is the only LinearLayout among the fields, and the subclass fills it from slot 5 of its
     * lookup array.
     */
    @NonNull
    public final android.widget.LinearLayout teaLin;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView typeImg;

    /**
     * Views arrive by position in field-name order. Because five parameters are TextViews,
     * swapping two of them in the subclass call would still compile but wire each field to the
     * wrong view.
     */
    protected ViewMyFragmentListChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView className
        , android.widget.TextView classSize
        , android.widget.TextView content
        , android.widget.TextView status
        , android.widget.LinearLayout teaLin
        , android.widget.TextView title
        , android.widget.ImageView typeImg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.className = className;
        this.classSize = classSize;
        this.content = content;
        this.status = status;
        this.teaLin = teaLin;
        this.title = title;
        this.typeImg = typeImg;
    }

    @NonNull
    public static ViewMyFragmentListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMyFragmentListChildBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_fragment_list_child, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyFragmentListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with root null and attachToRoot false, so the caller places the
        // returned view.
        return ViewDataBinding.<ViewMyFragmentListChildBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_fragment_list_child, null, false, component);
    }
    public static ViewMyFragmentListChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyFragmentListChildBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in should be the root of a view_my_fragment_list_child tree, and the
        // binding found for it is cast to this type.
        return (ViewMyFragmentListChildBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_my_fragment_list_child);
    }
}
