/*
 * Declares ten views of the view_resource_permit layout: three CheckBoxes, each with a
 * LinearLayout named after it, two TextViews and two further LinearLayouts, all held in final
 * fields. Static inflate methods create the view tree from that layout and return its binding, and
 * bind methods attach a binding to a tree already inflated. Overloads lacking a component argument
 * pass DataBindingUtil's default component on to the deprecated versions, which call
 * ViewDataBinding.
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
 * The visibility choices of the permission screen.
 */
public abstract class ViewResourcePermitBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox check1;
    @NonNull
    public final android.widget.LinearLayout check1Lin;
    @NonNull
    public final android.widget.CheckBox check2;
    @NonNull
    public final android.widget.LinearLayout check2Lin;
    @NonNull
    public final android.widget.CheckBox check3;
    @NonNull
    public final android.widget.LinearLayout check3Lin;
    @NonNull
    public final android.widget.TextView classTv;
    @NonNull
    public final android.widget.LinearLayout classesLin;
    @NonNull
    public final android.widget.TextView classs;
    @NonNull
    public final android.widget.LinearLayout lin1;

    /**
     * Parameters come in the order the subclass casts its bindings array, check1 first and lin1
     * last; each is stored unchanged.
     */
    protected ViewResourcePermitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox check1
        , android.widget.LinearLayout check1Lin
        , android.widget.CheckBox check2
        , android.widget.LinearLayout check2Lin
        , android.widget.CheckBox check3
        , android.widget.LinearLayout check3Lin
        , android.widget.TextView classTv
        , android.widget.LinearLayout classesLin
        , android.widget.TextView classs
        , android.widget.LinearLayout lin1
        ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of watched observables
        // by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.check1 = check1;
        this.check1Lin = check1Lin;
        this.check2 = check2;
        this.check2Lin = check2Lin;
        this.check3 = check3;
        this.check3Lin = check3Lin;
        this.classTv = classTv;
        this.classesLin = classesLin;
        this.classs = classs;
        this.lin1 = lin1;
    }

    @NonNull
    public static ViewResourcePermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps root and attachToRoot as given; with a null
        // root the tree is built detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourcePermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewResourcePermitBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_permit, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourcePermitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourcePermitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflating with a null parent and attachToRoot false: the returned root is not
        // added anywhere.
        return ViewDataBinding.<ViewResourcePermitBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_permit, null, false, component);
    }
    public static ViewResourcePermitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourcePermitBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree of the view_resource_permit layout and casts the library's
        // result to this type.
        return (ViewResourcePermitBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_permit);
    }
}
