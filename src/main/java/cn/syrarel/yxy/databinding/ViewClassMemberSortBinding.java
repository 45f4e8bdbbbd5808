/*
 * Declares typed access to the two text views of the member-sort layout, plus two bindable values
 * that drive them: an int sort and a boolean isStu. The setters are abstract so the concrete
 * subclass can store each value and schedule a rebind. The getters read the protected fields
 * directly, so they return the last value set, or 0 and false before any setter call.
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

public abstract class ViewClassMemberSortBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeSort;
    @NonNull
    public final TextView sortText;
    @Bindable
    protected int mSort;
    @Bindable
    protected boolean mIsStu;

    /**
     * Both text views arrive already located and cast by the subclass; the fields are final after
     * this.
     */
    protected ViewClassMemberSortBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView changeSort, TextView sortText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeSort = changeSort;
        this.sortText = sortText;
    }

    /**
     * The concrete subclass implements this to store the value, set a dirty bit and request a
     * rebind. Writing mSort directly would leave the views unchanged.
     */
    public abstract void setSort(int sort);

    public int getSort() {
        return mSort;
    }

    /**
     * Implemented like setSort, with its own dirty bit, so changing isStu recomputes only the
     * views' visibility.
     */
    public abstract void setIsStu(boolean isStu);

    public boolean getIsStu() {
        return mIsStu;
    }

    @NonNull
    public static ViewClassMemberSortBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassMemberSortBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassMemberSortBinding>inflateInternal(inflater, R.layout.view_class_member_sort, root, attachToRoot, component);
    }

    @NonNull
    public static ViewClassMemberSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassMemberSortBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false return a detached root for the caller to place.
        return ViewDataBinding.<ViewClassMemberSortBinding>inflateInternal(inflater, R.layout.view_class_member_sort, null, false, component);
    }

    public static ViewClassMemberSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewClassMemberSortBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a view_class_member_sort tree.
        return (ViewClassMemberSortBinding)bind(component, view, R.layout.view_class_member_sort);
    }
}
