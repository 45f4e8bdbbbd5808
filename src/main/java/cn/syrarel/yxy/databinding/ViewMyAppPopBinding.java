/*
 * Gives callers typed access to the five views of the view_my_app_pop layout: close image, confirm
 * label, content container, body text and title. Each static inflate overload builds the layout
 * through ViewDataBinding.inflateInternal. Each bind overload wraps an existing view from that
 * layout. In both cases a concrete subclass finds the views and passes them to the protected
 * constructor in the order the fields are declared.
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
 * The pop-up that shows the newest announcement.
 */
public abstract class ViewMyAppPopBinding extends ViewDataBinding {
    /**
     * All five fields are final and are set once in the constructor.
     */
    @NonNull
    public final android.widget.ImageView closeImg;
    @NonNull
    public final android.widget.TextView confirm;
    /**
     * Typed as a LinearLayout container rather than a text view, unlike text and title.
     */
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView title;

    /**
     * The argument order must match the order the subclass passes them in; super runs first, then
     * each field is assigned.
     */
    protected ViewMyAppPopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeImg
        , android.widget.TextView confirm
        , android.widget.LinearLayout content
        , android.widget.TextView text
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImg = closeImg;
        this.confirm = confirm;
        this.content = content;
        this.text = text;
        this.title = title;
    }

    @NonNull
    public static ViewMyAppPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the application has set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyAppPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated pop-up is added to root; false only borrows root's
        // layout parameters.
        return ViewDataBinding.<ViewMyAppPopBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_app_pop, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyAppPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyAppPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return ViewDataBinding.<ViewMyAppPopBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_app_pop, null, false, component);
    }
    public static ViewMyAppPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyAppPopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_my_app_pop; for any other layout the
        // call fails here.
        return (ViewMyAppPopBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_my_app_pop);
    }
}
