/*
 * Holds typed references to the five views of one score-info list item, namely an image, a title,
 * a score and two text lines. The static inflate and bind methods funnel into two calls on
 * ViewDataBinding, either inflateInternal or bind, both with
 * R.layout.view_my_course_score_info_item. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() first. The subclass supplies the views through the
 * protected constructor, and this class only stores them.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ViewMyCourseScoreInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView score;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textInfo;
    @NonNull
    public final TextView title;
    /**
     * The view parameters arrive in alphabetical field order, and the subclass must match this
     * order when casting its slots.
     */
    protected ViewMyCourseScoreInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, TextView score, TextView text, TextView textInfo, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.score = score;
        this.text = text;
        this.textInfo = textInfo;
        this.title = title;
    }
    @NonNull
    public static ViewMyCourseScoreInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyCourseScoreInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the item is only measured against root's layout parameters;
        // an adapter can then attach it to its parent itself.
        return (ViewMyCourseScoreInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_course_score_info_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyCourseScoreInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that takes no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyCourseScoreInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false together yield a detached item with no parent layout
        // parameters.
        return (ViewMyCourseScoreInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_course_score_info_item, null, false, component);
    }
    public static ViewMyCourseScoreInfoItemBinding bind(@NonNull View view) {
        // Lets an item view that was inflated earlier be rebound, which a list can use on a
        // recycled row.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyCourseScoreInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects this binding type inside ViewDataBinding, and the result is cast
        // to it.
        return (ViewMyCourseScoreInfoItemBinding)bind(component, view, R.layout.view_my_course_score_info_item);
    }
}
