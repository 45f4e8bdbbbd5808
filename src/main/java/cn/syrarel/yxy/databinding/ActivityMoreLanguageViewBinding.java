/*
 * Exposes two final view fields for activity_most_language_view and offers the static inflate and
 * bind entry points for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload. That overload hands the layout
 * id to inflateInternal or bind and casts the result. Both fields are set once, by the protected
 * constructor that the concrete subclass calls after mapping the views.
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
 * Base type for the activity_more_language_view layout: a title and the language list.
 */
public abstract class ActivityMoreLanguageViewBinding extends ViewDataBinding {

    // class binding
    public static ActivityMoreLanguageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreLanguageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMoreLanguageViewBinding>inflateInternal(inflater, R.layout.activity_more_language_view, root, attachToRoot, component);
    }
    public static ActivityMoreLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreLanguageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root stays detached until
        // the caller adds it.
        return androidx.databinding.ViewDataBinding.<ActivityMoreLanguageViewBinding>inflateInternal(inflater, R.layout.activity_more_language_view, null, false, component);
    }
    public static ActivityMoreLanguageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMoreLanguageViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this layout, where bind finds this layout's
        // binding.
        return (ActivityMoreLanguageViewBinding)bind(component, view, R.layout.activity_more_language_view);
    }

    /**
     * The subclass supplies the views in this parameter order, which differs from their slot
     * numbers: the setting view comes from slot 2 and the title from slot 1.
     */
    protected ActivityMoreLanguageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.syrarel.yxy.mine.view.MoreLangaugeSettingView moreLanguageSettingView
        , cn.syrarel.yxy.widget.TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreLanguageSettingView = moreLanguageSettingView;
        this.titleView = titleView;
    }
    // fields
    @NonNull
    public final cn.syrarel.yxy.mine.view.MoreLangaugeSettingView moreLanguageSettingView;
    @NonNull
    public final cn.syrarel.yxy.widget.TitleView titleView;
}
