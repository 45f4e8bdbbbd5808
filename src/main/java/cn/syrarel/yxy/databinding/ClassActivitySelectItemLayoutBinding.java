/*
 * Typed handle for the class_activity_select_item_layout row, with five views as public final
 * fields and three bindable variables: a Classes record and the Boolean flags checked and isLast.
 * Getters read the protected fields, while writes go through abstract setters that the concrete
 * subclass provides. Static factories inflate or bind the layout; the ones without a component
 * argument forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;

public abstract class ClassActivitySelectItemLayoutBinding extends ViewDataBinding {

    // getters
    public Classes getClasses() {
        return mClasses;
    }
    public Boolean getChecked() {
        // This is a boxed Boolean, so it is null until a value is stored, and unboxing that null
        // into a boolean throws NullPointerException.
        return mChecked;
    }
    public Boolean getIsLast() {
        // The same null rule applies here as in getChecked.
        return mIsLast;
    }

    //variables
    @Bindable
    protected Classes mClasses;
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected Boolean mIsLast;

    // class binding
    public static ClassActivitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClassActivitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent supplies layout params, but the row view is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<ClassActivitySelectItemLayoutBinding>inflateInternal(inflater, R.layout.class_activity_select_item_layout, root, attachToRoot, component);
    }
    public static ClassActivitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClassActivitySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row root gets no layout params from a container.
        return androidx.databinding.ViewDataBinding.<ClassActivitySelectItemLayoutBinding>inflateInternal(inflater, R.layout.class_activity_select_item_layout, null, false, component);
    }
    public static ClassActivitySelectItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ClassActivitySelectItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this row layout.
        return (ClassActivitySelectItemLayoutBinding)bind(component, view, R.layout.class_activity_select_item_layout);
    }

    // setters
    public abstract void setClasses(@Nullable Classes classes);
    public abstract void setChecked(@Nullable Boolean checked);
    public abstract void setIsLast(@Nullable Boolean isLast);


    /**
     * The views arrive already cast; bottomLine and line are plain Views, so only View methods
     * apply to them.
     */
    protected ClassActivitySelectItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomLine
        , android.widget.TextView classNameTextview
        , android.view.View line
        , android.widget.LinearLayout yearRela
        , android.widget.TextView yearTv
        ) {
        // _localFieldCount is the number of observed fields, chosen by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.classNameTextview = classNameTextview;
        this.line = line;
        this.yearRela = yearRela;
        this.yearTv = yearTv;
    }
    // fields
    @NonNull
    public final android.view.View bottomLine;
    @NonNull
    public final android.widget.TextView classNameTextview;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout yearRela;
    @NonNull
    public final android.widget.TextView yearTv;
}
