/*
 * Base binding type for view_about_content that exposes five TextViews as public final fields and
 * offers static ways to create or attach a binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.view_about_content, and the bind overloads reach
 * ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor.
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
 * Base type for the view_about_content layout: version lines and the links to the usage guide, update notes and feedback.
 */
public abstract class ViewAboutContentBinding extends ViewDataBinding {

    // class binding
    public static ViewAboutContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAboutContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewAboutContentBinding>inflateInternal(inflater, R.layout.view_about_content, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, leaving it to the caller to add the root
     * view to a hierarchy.
     */
    public static ViewAboutContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAboutContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewAboutContentBinding>inflateInternal(inflater, R.layout.view_about_content, null, false, component);
    }
    /**
     * The view has to come from this layout; the binding the library returns for that layout id is
     * cast to this type.
     */
    public static ViewAboutContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAboutContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewAboutContentBinding)bind(component, view, R.layout.view_about_content);
    }

    /**
     * The fields are final and set only here, so each keeps the same view for the binding's life;
     * a subclass must pass the views in this parameter order.
     */
    protected ViewAboutContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView aboutVersionTextview
        , android.widget.TextView feedbackTextview
        , android.widget.TextView functionUseDescTextview
        , android.widget.TextView updateNotifyTextview
        , android.widget.TextView versionTextview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutVersionTextview = aboutVersionTextview;
        this.feedbackTextview = feedbackTextview;
        this.functionUseDescTextview = functionUseDescTextview;
        this.updateNotifyTextview = updateNotifyTextview;
        this.versionTextview = versionTextview;
    }
    // fields
    @NonNull
    public final android.widget.TextView aboutVersionTextview;
    @NonNull
    public final android.widget.TextView feedbackTextview;
    @NonNull
    public final android.widget.TextView functionUseDescTextview;
    @NonNull
    public final android.widget.TextView updateNotifyTextview;
    @NonNull
    public final android.widget.TextView versionTextview;
}
