/*
 * Holds typed references to the four views of the score-info layout and provides static factories
 * that create the concrete binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal with R.layout.view_my_course_score_info, and the bind pair does
 * the same through ViewDataBinding.bind for a view that is already inflated. The subclass fills
 * the final fields once through the protected constructor, and they are not reassigned after that.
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
import cn.syrarel.yxy.view.ListViewInScrollView;

public abstract class ViewMyCourseScoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final ListViewInScrollView listView;
    @NonNull
    public final TextView remindTv;
    @NonNull
    public final TextView score;
    @NonNull
    public final LinearLayout topLinear;
    /**
     * Takes the views already found by the subclass, and passes the observed-field count straight
     * to ViewDataBinding.
     */
    protected ViewMyCourseScoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ListViewInScrollView listView, TextView remindTv, TextView score, LinearLayout topLinear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.remindTv = remindTv;
        this.score = score;
        this.topLinear = topLinear;
    }
    @NonNull
    public static ViewMyCourseScoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyCourseScoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root, and when it is false root only
        // supplies layout parameters.
        return (ViewMyCourseScoreInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_course_score_info, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyCourseScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Has the same default-component delegation as the three-argument overload, but with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyCourseScoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false leave the view detached and without layout parameters from a
        // parent.
        return (ViewMyCourseScoreInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_course_score_info, null, false, component);
    }
    public static ViewMyCourseScoreInfoBinding bind(@NonNull View view) {
        // For a view inflated elsewhere, for example by a list adapter, this wraps it without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyCourseScoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for view, and the result is
        // cast to this type.
        return (ViewMyCourseScoreInfoBinding)bind(component, view, R.layout.view_my_course_score_info);
    }
}
