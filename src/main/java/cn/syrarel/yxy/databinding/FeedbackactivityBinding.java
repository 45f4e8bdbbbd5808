/*
 * Provides the typed handle for the feedbackactivity layout: three public final view fields and
 * static ways to inflate or bind it. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * inflateInternal or ViewDataBinding.bind with R.layout.feedbackactivity. The Impl subclass finds
 * the views and passes them to the protected constructor.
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
 * Base type for the feedbackactivity layout: a title, the feedback text and its submit button.
 */
public abstract class FeedbackactivityBinding extends ViewDataBinding {

    // class binding
    public static FeedbackactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil.setDefaultComponent,
        // or null if nothing was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedbackactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FeedbackactivityBinding>inflateInternal(inflater, R.layout.feedbackactivity, root, attachToRoot, component);
    }
    public static FeedbackactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedbackactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the layout is inflated detached and gets no layout params
        // from a parent.
        return androidx.databinding.ViewDataBinding.<FeedbackactivityBinding>inflateInternal(inflater, R.layout.feedbackactivity, null, false, component);
    }
    public static FeedbackactivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedbackactivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view's layout resolves to a FeedbackactivityBinding
        // subclass.
        return (FeedbackactivityBinding)bind(component, view, R.layout.feedbackactivity);
    }

    protected FeedbackactivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText feedbackDetailEdittext
        , android.widget.Button feedbackSubmitButton
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        // The parent receives the count of observable fields first. The views are then stored in
        // final fields, so they stay the same for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackDetailEdittext = feedbackDetailEdittext;
        this.feedbackSubmitButton = feedbackSubmitButton;
        this.titleView = titleView;
    }
    // fields
    @NonNull
    public final android.widget.EditText feedbackDetailEdittext;
    @NonNull
    public final android.widget.Button feedbackSubmitButton;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
}
