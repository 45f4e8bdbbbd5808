/*
 * Declares the binding for the view_activity_tea_list_item layout: one TextView plus two bindable
 * variables, a TeachingTeamTeaDto value and a Boolean checked flag. The getters return the stored
 * fields directly. The setters are abstract, so the concrete subclass decides how a new value is
 * stored and applied. The inflate and bind overloads pass this layout's id to the data binding
 * runtime, using the default component when none is given.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import services.activity.model.TeachingTeamTeaDto;

public abstract class ViewActivityTeaListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView classNameTextview;
    @Bindable
    protected TeachingTeamTeaDto mTea;
    @Bindable
    protected Boolean mChecked;

    protected ViewActivityTeaListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView classNameTextview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classNameTextview = classNameTextview;
    }
    /**
     * Both setters accept null. getTea and getChecked simply return whatever was last stored in
     * the protected fields.
     */
    public abstract void setTea(@Nullable TeachingTeamTeaDto tea);
    @Nullable
    public TeachingTeamTeaDto getTea() {
        return mTea;
    }
    public abstract void setChecked(@Nullable Boolean Checked);
    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    //binding
    @NonNull
    public static ViewActivityTeaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityTeaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater's meaning. The runtime creates and returns the
        // binding typed by the generic argument.
        return androidx.databinding.ViewDataBinding.<ViewActivityTeaListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_activity_tea_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewActivityTeaListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityTeaListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attachment; the caller adds the returned root view
        // itself.
        return androidx.databinding.ViewDataBinding.<ViewActivityTeaListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_activity_tea_list_item, null, false, bindingComponent);
    }

    public static ViewActivityTeaListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewActivityTeaListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for an already inflated view, and the cast depends on the view coming
        // from view_activity_tea_list_item.
        return (ViewActivityTeaListItemBinding)bind(bindingComponent, view, cn.syrarel.yxy.R.layout.view_activity_tea_list_item);
    }


}
