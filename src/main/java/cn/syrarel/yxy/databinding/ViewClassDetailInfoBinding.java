/*
 * Exposes seven named views of the view_class_detail_info layout, two name and code rows with
 * their text fields, a label and two divider views, plus static factories to inflate or bind it.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.view_class_detail_info, and every bind overload reaches ViewDataBinding.bind with that
 * id. The runtime selects the concrete subclass, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ViewClassDetailInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout classCodeLinear;
    @NonNull
    public final TextView classCodeTextview;
    @NonNull
    public final LinearLayout classNameLinear;
    @NonNull
    public final TextView classNameTextview;
    /**
     * line2 and line3 are typed as plain View, so only View methods are available on them.
     */
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final TextView textView1;
    /**
     * The subclass passes views by position, so swapping two parameters of the same type, such as
     * classCodeLinear and classNameLinear, would still compile but bind the wrong view.
     */
    protected ViewClassDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout classCodeLinear, TextView classCodeTextview, LinearLayout classNameLinear,
        TextView classNameTextview, View line2, View line3, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classCodeLinear = classCodeLinear;
        this.classCodeTextview = classCodeTextview;
        this.classNameLinear = classNameLinear;
        this.classNameTextview = classNameTextview;
        this.line2 = line2;
        this.line3 = line3;
        this.textView1 = textView1;
    }
    @NonNull
    public static ViewClassDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassDetailInfoBinding>inflateInternal(inflater, R.layout.view_class_detail_info, root, attachToRoot, component);
    }
    @NonNull
    public static ViewClassDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the returned root view is detached and must be added by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewClassDetailInfoBinding>inflateInternal(inflater, R.layout.view_class_detail_info, null, false, component);
    }
    public static ViewClassDetailInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated view_class_detail_info layout for the cast to
        // succeed.
        return (ViewClassDetailInfoBinding)bind(component, view, R.layout.view_class_detail_info);
    }
}
