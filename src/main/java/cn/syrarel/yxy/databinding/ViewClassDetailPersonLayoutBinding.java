/*
 * Binds the class-detail person layout to typed fields, so callers reach its four views without
 * looking them up by id: a text view and a NoScrollGridView for teachers, and the same pair for
 * students. The static inflate overloads build the tree from
 * R.layout.view_class_detail_person_layout, and bind wraps a tree that already exists. Both paths
 * go through the data binding library, which creates the concrete subclass and hands the located
 * views to the protected constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.NoScrollGridView;

public abstract class ViewClassDetailPersonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final NoScrollGridView stuGridview;
    @NonNull
    public final TextView stuTextview;
    @NonNull
    public final NoScrollGridView teaGridview;
    @NonNull
    public final TextView teaTextview;

    /**
     * Receives views the concrete subclass has already found and cast. The fields are final, so
     * each view reference stays fixed for the binding's whole life.
     */
    protected ViewClassDetailPersonLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NoScrollGridView stuGridview, TextView stuTextview,
        NoScrollGridView teaGridview, TextView teaTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stuGridview = stuGridview;
        this.stuTextview = stuTextview;
        this.teaGridview = teaGridview;
        this.teaTextview = teaTextview;
    }

    @NonNull
    public static ViewClassDetailPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default binding component so callers of this overload need not
        // supply one, then forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassDetailPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id chooses which XML is inflated. root and attachToRoot act as in
        // LayoutInflater.inflate, so a parent with false lends its layout params without adding
        // the view to it.
        return ViewDataBinding.<ViewClassDetailPersonLayoutBinding>inflateInternal(inflater, R.layout.view_class_detail_person_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ViewClassDetailPersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewClassDetailPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root belongs to no view
        // group and the caller must place it.
        return ViewDataBinding.<ViewClassDetailPersonLayoutBinding>inflateInternal(inflater, R.layout.view_class_detail_person_layout, null, false, component);
    }

    public static ViewClassDetailPersonLayoutBinding bind(@NonNull View view) {
        // Like the inflate overloads, this supplies the default component and forwards, so both
        // bind forms end in the base class bind with this layout's id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewClassDetailPersonLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewClassDetailPersonLayoutBinding)bind(component, view, R.layout.view_class_detail_person_layout);
    }
}
