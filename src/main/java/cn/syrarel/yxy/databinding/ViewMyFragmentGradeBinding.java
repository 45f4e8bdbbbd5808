/*
 * Exposes six TextViews of view_my_fragment_grade as typed final fields: end time, grade,
 * reminder, score, rule text and total score. All static overloads reach ViewDataBinding's
 * inflateInternal or bind with that layout id. A concrete subclass finds the six views and passes
 * them to the protected constructor, in the same order as the fields.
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
 * The grade card of the course overview.
 */
public abstract class ViewMyFragmentGradeBinding extends ViewDataBinding {
    /**
     * Every field is a TextView, set once in the constructor, never reassigned.
     */
    @NonNull
    public final android.widget.TextView endTimeTv;
    @NonNull
    public final android.widget.TextView grade;
    @NonNull
    public final android.widget.TextView remindTv;
    @NonNull
    public final android.widget.TextView scoreTv;
    @NonNull
    public final android.widget.TextView textRule;
    @NonNull
    public final android.widget.TextView totalScore;

    /**
     * The six views must arrive in this order: endTimeTv, grade, remindTv, scoreTv, textRule,
     * totalScore. Swapping two arguments would mix up fields of the same type without any error.
     */
    protected ViewMyFragmentGradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView endTimeTv
        , android.widget.TextView grade
        , android.widget.TextView remindTv
        , android.widget.TextView scoreTv
        , android.widget.TextView textRule
        , android.widget.TextView totalScore
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endTimeTv = endTimeTv;
        this.grade = grade;
        this.remindTv = remindTv;
        this.scoreTv = scoreTv;
        this.textRule = textRule;
        this.totalScore = totalScore;
    }

    @NonNull
    public static ViewMyFragmentGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the application has set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the card to root at once; false leaves that to the caller and
        // uses root only for layout parameters.
        return ViewDataBinding.<ViewMyFragmentGradeBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_fragment_grade, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyFragmentGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the card stays detached.
        return ViewDataBinding.<ViewMyFragmentGradeBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_fragment_grade, null, false, component);
    }
    public static ViewMyFragmentGradeBinding bind(@NonNull View view) {
        // Wraps an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyFragmentGradeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from view_my_fragment_grade; a view from another layout
        // fails here.
        return (ViewMyFragmentGradeBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_my_fragment_grade);
    }
}
