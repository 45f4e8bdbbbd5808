/*
 * Binds resource_pop_dialog and exposes three of its views as final fields: a close image, a
 * GridView and an inner RelativeLayout. The static inflate overloads default the binding component
 * and then call the base inflater with the layout resource. The bind overloads do the same for an
 * existing root and cast the result. A subclass supplies the three views through the protected
 * constructor in the order close, grid, layout.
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
 * The pop-up grid of resource kinds to add.
 */
public abstract class ResourcePopDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView centerWindowClose;
    @NonNull
    public final android.widget.GridView gridView;
    /**
     * This is an inner container, separate from the root view that getRoot returns.
     */
    @NonNull
    public final android.widget.RelativeLayout mainPublishDialogRlMain;

    protected ResourcePopDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView centerWindowClose
        , android.widget.GridView gridView
        , android.widget.RelativeLayout mainPublishDialogRlMain
        ) {
        // The views are stored after the base constructor runs and never change, because the
        // fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.centerWindowClose = centerWindowClose;
        this.gridView = gridView;
        this.mainPublishDialogRlMain = mainPublishDialogRlMain;
    }

    @NonNull
    public static ResourcePopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResourcePopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ResourcePopDialogBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.resource_pop_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static ResourcePopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResourcePopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attach false, so the caller must add the root
        // to a container itself.
        return ViewDataBinding.<ResourcePopDialogBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.resource_pop_dialog, null, false, component);
    }
    public static ResourcePopDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResourcePopDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of resource_pop_dialog for the cast to this type to hold.
        return (ResourcePopDialogBinding)bind(component, view, cn.syrarel.yxy.R.layout.resource_pop_dialog);
    }
}
