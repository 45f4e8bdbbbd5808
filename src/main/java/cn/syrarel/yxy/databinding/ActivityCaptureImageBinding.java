/*
 * Gives typed access to the activity_capture_image layout's title bar and image view. Each static
 * factory reaches inflateInternal or bind with R.layout.activity_capture_image; the overloads
 * without a component pass DataBindingUtil's default component, and the result is the binding for
 * that layout with both fields filled by the subclass constructor.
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

/**
 * Base type for the activity_capture_image layout: a title and the picked picture.
 */
public abstract class ActivityCaptureImageBinding extends ViewDataBinding {

    // class binding
    public static ActivityCaptureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCaptureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityCaptureImageBinding>inflateInternal(inflater, R.layout.activity_capture_image, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view hierarchy.
     */
    public static ActivityCaptureImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCaptureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityCaptureImageBinding>inflateInternal(inflater, R.layout.activity_capture_image, null, false, component);
    }
    public static ActivityCaptureImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCaptureImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_capture_image.
        return (ActivityCaptureImageBinding)bind(component, view, R.layout.activity_capture_image);
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActivityCaptureImageBindingImpl passes 0.
     */
    protected ActivityCaptureImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleView = titleView;
    }
    // fields
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
}
