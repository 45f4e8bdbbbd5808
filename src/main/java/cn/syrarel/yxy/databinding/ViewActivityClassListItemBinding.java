/*
 * Base binding type for the class row of an activity list, exposing its TextView as a public final
 * field. Its two bindable values, a TeachingTeamClassDto and a Boolean, are written only through
 * abstract setters that a subclass implements and are read back through plain getters. Instances
 * come from the static inflate or bind methods, which reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with view_activity_class_list_item, using the default component where none
 * is given.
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

/**
 * Base binding for the class list row of the activity filter: one TextView plus the bindable
 * classes and checked values.
 */
public abstract class ViewActivityClassListItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView classNameTextview;
    /**
     * Protected so that a subclass setter can assign it; it is null until something is set.
     */
    @Bindable
    protected services.activity.model.TeachingTeamClassDto mClasses;
    /**
     * A boxed Boolean, so null is a third state besides true and false.
     */
    @Bindable
    protected java.lang.Boolean mChecked;

    protected ViewActivityClassListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView classNameTextview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classNameTextview = classNameTextview;
    }
    /**
     * The method is abstract, and getClasses only returns mClasses, so a subclass setter must
     * assign that field for the getter to see the value.
     */
    public abstract void setClasses(@Nullable services.activity.model.TeachingTeamClassDto Classes);
    @Nullable
    public services.activity.model.TeachingTeamClassDto getClasses() {
        return mClasses;
    }
    /**
     * Like setClasses, getChecked reads only mChecked, so the subclass setter has to store the
     * value there.
     */
    public abstract void setChecked(@Nullable java.lang.Boolean Checked);
    @Nullable
    public java.lang.Boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static ViewActivityClassListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewActivityClassListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewActivityClassListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_activity_class_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewActivityClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewActivityClassListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false; the caller adds the root view.
        return ViewDataBinding.<ViewActivityClassListItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_activity_class_list_item, null, false, component);
    }
    public static ViewActivityClassListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewActivityClassListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the library returns for the view and this layout id.
        return (ViewActivityClassListItemBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_activity_class_list_item);
    }
}
