/*
 * Holds typed references to the label and image of one view_more_language_item row. The static
 * inflate overloads create a new row from that layout id, with or without a parent. The bind
 * overloads wrap a row view that already exists. Both paths return a concrete subclass that
 * supplies the two views to the protected constructor.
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
 * Base type for the view_more_language_item layout: a language name and the tick shown on the one in use.
 */
public abstract class ViewMoreLanguageItemBinding extends ViewDataBinding {

    // class binding
    public static ViewMoreLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the application has set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMoreLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root at once; false leaves adding it to the caller,
        // with root used only for layout parameters.
        return androidx.databinding.ViewDataBinding.<ViewMoreLanguageItemBinding>inflateInternal(inflater, R.layout.view_more_language_item, root, attachToRoot, component);
    }
    public static ViewMoreLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMoreLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row's parent-dependent layout attributes are applied
        // only when it is added somewhere.
        return androidx.databinding.ViewDataBinding.<ViewMoreLanguageItemBinding>inflateInternal(inflater, R.layout.view_more_language_item, null, false, component);
    }
    public static ViewMoreLanguageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMoreLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type; the view must come from view_more_language_item, or this
        // call fails.
        return (ViewMoreLanguageItemBinding)bind(component, view, R.layout.view_more_language_item);
    }

    /**
     * The subclass passes the TextView and then the ImageView, in that order. ViewDataBinding is
     * built first, and the two final fields are set after it.
     */
    protected ViewMoreLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView languageTextView
        , android.widget.ImageView selectedImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageTextView = languageTextView;
        this.selectedImageView = selectedImageView;
    }
    // fields
    @NonNull
    public final android.widget.TextView languageTextView;
    @NonNull
    public final android.widget.ImageView selectedImageView;
}
