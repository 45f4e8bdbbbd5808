/*
 * Gives typed access to the views of the class-details layout: six RelativeLayout rows, four text
 * views, six image views and one button. The static inflate overloads build the tree from
 * R.layout.view_class_details, and bind attaches to a tree that already exists. All of them go
 * through the data binding library, which creates the concrete subclass. That subclass finds the
 * seventeen views and passes them to the protected constructor, so every public field is assigned
 * once and stays final.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public abstract class ViewClassDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView classcodeImg;
    @NonNull
    public final ImageView detailAnswer;
    @NonNull
    public final TextView detailClasscode;
    @NonNull
    public final RelativeLayout detailClasscodeRel;
    @NonNull
    public final TextView detailClasscourse;
    @NonNull
    public final Button detailClassdelete;
    @NonNull
    public final TextView detailClassname;
    @NonNull
    public final RelativeLayout detailClassnameRel;
    @NonNull
    public final RelativeLayout detailCourseRel;
    @NonNull
    public final ImageView detailEixt;
    @NonNull
    public final ImageView detailJoin;
    @NonNull
    public final ImageView detailReexe;
    @NonNull
    public final TextView detailYear;
    @NonNull
    public final RelativeLayout detailYearRel;
    @NonNull
    public final RelativeLayout repracticeRela;
    @NonNull
    public final RelativeLayout showRightAnswerRela;
    @NonNull
    public final ImageView yearImg;

    /**
     * The parameters and the fields share one alphabetical order, and the subclass passes views by
     * position. A new view therefore has to go in at the matching spot in this signature, in the
     * assignments below, and in the subclass call.
     */
    protected ViewClassDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView classcodeImg, ImageView detailAnswer, TextView detailClasscode,
        RelativeLayout detailClasscodeRel, TextView detailClasscourse, Button detailClassdelete,
        TextView detailClassname, RelativeLayout detailClassnameRel,
        RelativeLayout detailCourseRel, ImageView detailEixt, ImageView detailJoin,
        ImageView detailReexe, TextView detailYear, RelativeLayout detailYearRel,
        RelativeLayout repracticeRela, RelativeLayout showRightAnswerRela, ImageView yearImg) {
        // The parent records the component, the root and the local field count before the views
        // are stored. The subclass passes 0 for the count because this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.classcodeImg = classcodeImg;
        this.detailAnswer = detailAnswer;
        this.detailClasscode = detailClasscode;
        this.detailClasscodeRel = detailClasscodeRel;
        this.detailClasscourse = detailClasscourse;
        this.detailClassdelete = detailClassdelete;
        this.detailClassname = detailClassname;
        this.detailClassnameRel = detailClassnameRel;
        this.detailCourseRel = detailCourseRel;
        this.detailEixt = detailEixt;
        this.detailJoin = detailJoin;
        this.detailReexe = detailReexe;
        this.detailYear = detailYear;
        this.detailYearRel = detailYearRel;
        this.repracticeRela = repracticeRela;
        this.showRightAnswerRela = showRightAnswerRela;
        this.yearImg = yearImg;
    }

    @NonNull
    public static ViewClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards, so this overload and the
        // deprecated one inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: with a parent and false, the
        // view takes the parent's layout params but is not added to it.
        return ViewDataBinding.<ViewClassDetailsBinding>inflateInternal(inflater, R.layout.view_class_details, root, attachToRoot, component);
    }

    @NonNull
    public static ViewClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and the caller must add
        // it to a view group.
        return ViewDataBinding.<ViewClassDetailsBinding>inflateInternal(inflater, R.layout.view_class_details, null, false, component);
    }

    public static ViewClassDetailsBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewClassDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever the base class bind returns for R.layout.view_class_details. The view
        // given should be the root of a tree inflated from that layout.
        return (ViewClassDetailsBinding)bind(component, view, R.layout.view_class_details);
    }
}
