/*
 * Declares the typed handle for activity_classmemeber. It exposes five views as final fields, plus
 * a bindable ClassItemInfoDTO. setClassInfo is left abstract for the concrete subclass to
 * implement, while getClassInfo reads the protected mClassInfo field directly. Every inflate and
 * bind overload routes to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_classmemeber. When the caller passes no component, DataBindingUtil's default
 * component is used.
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

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.dto.ClassItemInfoDTO;
import cn.syrarel.yxy.view.ClassMembeSortView;
import cn.syrarel.yxy.view.ClassMemberClassView;
import cn.syrarel.yxy.view.ClassMemberRecyclerView;
import cn.syrarel.yxy.widget.TitleView;

public abstract class ActivityClassmemeberBinding extends ViewDataBinding {
    @NonNull
    public final ClassMemberClassView classMemberClassView;
    @NonNull
    public final ClassMemberRecyclerView classMemberRecycleView;
    @NonNull
    public final ClassMembeSortView classMemberSortView;
    @NonNull
    public final android.view.View loadingAnim;
    @NonNull
    public final TitleView titleView;
    /**
     * Written by the subclass's setClassInfo and read by getClassInfo. It stays null until a value
     * is set.
     */
    @Bindable
    protected ClassItemInfoDTO mClassInfo;
    /**
     * Each view argument is stored unchanged. The parameter order must match the order of the
     * casts the subclass passes in.
     */
    protected ActivityClassmemeberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClassMemberClassView classMemberClassView, ClassMemberRecyclerView classMemberRecycleView
        , ClassMembeSortView classMemberSortView, android.view.View loadingAnim, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classMemberClassView = classMemberClassView;
        this.classMemberRecycleView = classMemberRecycleView;
        this.classMemberSortView = classMemberSortView;
        this.loadingAnim = loadingAnim;
        this.titleView = titleView;
    }

    /**
     * Accepts either a DTO or null. The subclass decides what happens to the value.
     */
    public abstract void setClassInfo(@Nullable cn.syrarel.yxy.dto.ClassItemInfoDTO classInfo);
    @Nullable
    public cn.syrarel.yxy.dto.ClassItemInfoDTO getClassInfo() {
        // Returns the stored reference as is, so the caller and the binding share the same DTO
        // object.
        return mClassInfo;
    }
    @NonNull
    public static ActivityClassmemeberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassmemeberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityClassmemeberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_classmemeber, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClassmemeberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassmemeberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, using a null parent and false, so the caller must add the view to a
        // parent itself.
        return (ActivityClassmemeberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_classmemeber, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityClassmemeberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassmemeberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found for the view. This assumes the view was inflated from
        // R.layout.activity_classmemeber.
        return (ActivityClassmemeberBinding)bind(bindingComponent, view, R.layout.activity_classmemeber);
    }
}
