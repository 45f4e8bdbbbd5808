/*
 * Abstract binding for class_item_layout that exposes four TextViews and holds one nullable
 * ClassItemInfoDTO variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.class_item_layout. The data binding
 * runtime then supplies the concrete subclass, so callers never call the protected constructor. A
 * value reaches the views only through the abstract setClassInfo, which a subclass implements by
 * storing mClassInfo and scheduling a rebind. getClassInfo just returns that stored field.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.dto.ClassItemInfoDTO;

/**
 * Binding for the class header of the member list: name, code, number of students and a status badge.
 */
public abstract class ClassItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView className;
    @NonNull
    public final TextView classCode;
    @NonNull
    public final TextView stuNum;
    @NonNull
    public final TextView classStatusTextview;

    @Bindable
    protected ClassItemInfoDTO mClassInfo;

    protected ClassItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView className,
        TextView classCode,
        TextView stuNum,
        TextView classStatusTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.className = className;
        this.classCode = classCode;
        this.stuNum = stuNum;
        this.classStatusTextview = classStatusTextview;
    }

    /**
     * Implementations must store the value in mClassInfo and request a rebind. In
     * ClassItemLayoutBindingImpl a null value clears the three bound texts.
     */
    public abstract void setClassInfo(@Nullable ClassItemInfoDTO classInfo);

    @Nullable
    public ClassItemInfoDTO getClassInfo() {
        return mClassInfo;
    }

    @NonNull
    public static ClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true the inflated view becomes
        // a child of root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ClassItemLayoutBinding>inflateInternal(inflater, R.layout.class_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so container layout parameters are not applied to the root
        // element.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ClassItemLayoutBinding>inflateInternal(inflater, R.layout.class_item_layout, null, false, component);
    }

    /**
     * Expects a view that was already inflated from class_item_layout.
     */
    public static ClassItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClassItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ClassItemLayoutBinding)bind(component, view, R.layout.class_item_layout);
    }
}
