/*
 * Exposes fifteen identified views of the view_my_fragment_list_group layout as final fields, with
 * static factories that inflate that layout or wrap an existing tree of it. The fields form three
 * parallel sets named activity, textbook and weike; each set has a container LinearLayout, a title
 * TextView and a ListView. Besides these sets there is an outer allLin container, an activitySize
 * text, two close buttons and two views of custom classes. The concrete subclass supplies every
 * field through the constructor, and none changes afterwards.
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
 * The weekly activity lists of the course overview.
 */
public abstract class ViewMyFragmentListGroupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout activityLin;
    @NonNull
    public final android.widget.TextView activitySize;
    @NonNull
    public final android.widget.LinearLayout allLin;
    @NonNull
    public final android.widget.Button closeBtnTextBook;
    @NonNull
    public final android.widget.Button closeBtnWeike;
    @NonNull
    public final android.widget.ListView listviewActivity;
    @NonNull
    public final android.widget.ListView listviewTextBook;
    @NonNull
    public final android.widget.ListView listviewWeike;
    /**
     * The declared type is a class from the cn.mivatro.uilib package, so the layout's view must be
     * that class or a subclass for the subclass's cast to succeed.
     */
    @NonNull
    public final cn.mivatro.uilib.view.PageLoadingView loadingView;
    /**
     * Likewise, this field is typed to the app's own RemindView class.
     */
    @NonNull
    public final cn.syrarel.yxy.view.RemindView remindView;
    @NonNull
    public final android.widget.LinearLayout textbookLin;
    @NonNull
    public final android.widget.TextView titleActivity;
    @NonNull
    public final android.widget.TextView titleTextBook;
    @NonNull
    public final android.widget.TextView titleWeike;
    @NonNull
    public final android.widget.LinearLayout weikeLin;

    /**
     * Fifteen views arrive by position in field-name order. With four TextViews, four
     * LinearLayouts, three ListViews and two Buttons, swapping two arguments of the same type
     * still compiles but binds fields to the wrong views.
     */
    protected ViewMyFragmentListGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout activityLin
        , android.widget.TextView activitySize
        , android.widget.LinearLayout allLin
        , android.widget.Button closeBtnTextBook
        , android.widget.Button closeBtnWeike
        , android.widget.ListView listviewActivity
        , android.widget.ListView listviewTextBook
        , android.widget.ListView listviewWeike
        , cn.mivatro.uilib.view.PageLoadingView loadingView
        , cn.syrarel.yxy.view.RemindView remindView
        , android.widget.LinearLayout textbookLin
        , android.widget.TextView titleActivity
        , android.widget.TextView titleTextBook
        , android.widget.TextView titleWeike
        , android.widget.LinearLayout weikeLin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLin = activityLin;
        this.activitySize = activitySize;
        this.allLin = allLin;
        this.closeBtnTextBook = closeBtnTextBook;
        this.closeBtnWeike = closeBtnWeike;
        this.listviewActivity = listviewActivity;
        this.listviewTextBook = listviewTextBook;
        this.listviewWeike = listviewWeike;
        this.loadingView = loadingView;
        this.remindView = remindView;
        this.textbookLin = textbookLin;
        this.titleActivity = titleActivity;
        this.titleTextBook = titleTextBook;
        this.titleWeike = titleWeike;
        this.weikeLin = weikeLin;
    }

    @NonNull
    public static ViewMyFragmentListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is the value any caller gets if it never
        // installs one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with the view_my_fragment_list_group
        // resource.
        return ViewDataBinding.<ViewMyFragmentListGroupBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_fragment_list_group, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyFragmentListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and does not attach, so the caller adds the returned root to its
        // hierarchy.
        return ViewDataBinding.<ViewMyFragmentListGroupBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_my_fragment_list_group, null, false, component);
    }
    public static ViewMyFragmentListGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyFragmentListGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view should be the root of a
        // view_my_fragment_list_group tree.
        return (ViewMyFragmentListGroupBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_my_fragment_list_group);
    }
}
