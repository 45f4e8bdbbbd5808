/*
 * Holds final references to nine identified views of the view_resource_bottom_option layout, with
 * static factories that inflate the layout or wrap an existing tree of it. The views are four
 * LinearLayout tabs, three TextViews and two ImageViews. Creation goes through ViewDataBinding,
 * which runs the concrete subclass. That subclass's constructor supplies all nine views in one
 * call, and they are not reassigned afterwards.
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
 * The bottom bar of the resource multi-select.
 */
public abstract class ViewResourceBottomOptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image2;
    @NonNull
    public final android.widget.ImageView image4;
    /**
     * The tab fields are named first to fourth, but their declaration order follows the names, not
     * tab position.
     */
    @NonNull
    public final android.widget.LinearLayout tabFirst;
    @NonNull
    public final android.widget.LinearLayout tabFourth;
    @NonNull
    public final android.widget.LinearLayout tabSecond;
    @NonNull
    public final android.widget.LinearLayout tabThird;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final android.widget.TextView text4;

    /**
     * Order is by field name, so tabFourth is the fourth argument, ahead of tabSecond and
     * tabThird. image2 and image4, and the three text views, are also same-typed neighbours that
     * must not be swapped.
     */
    protected ViewResourceBottomOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image2
        , android.widget.ImageView image4
        , android.widget.LinearLayout tabFirst
        , android.widget.LinearLayout tabFourth
        , android.widget.LinearLayout tabSecond
        , android.widget.LinearLayout tabThird
        , android.widget.TextView text1
        , android.widget.TextView text2
        , android.widget.TextView text4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image2 = image2;
        this.image4 = image4;
        this.tabFirst = tabFirst;
        this.tabFourth = tabFourth;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.text1 = text1;
        this.text2 = text2;
        this.text4 = text4;
    }

    @NonNull
    public static ViewResourceBottomOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceBottomOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate form ends here or in the two-argument deprecated form, both using the
        // view_resource_bottom_option resource.
        return ViewDataBinding.<ViewResourceBottomOptionBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_bottom_option, root, attachToRoot, component);
    }
    @NonNull
    public static ViewResourceBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewResourceBottomOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller adds the returned view.
        return ViewDataBinding.<ViewResourceBottomOptionBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_resource_bottom_option, null, false, component);
    }
    public static ViewResourceBottomOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewResourceBottomOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a view_resource_bottom_option tree, and the result is
        // cast to this type.
        return (ViewResourceBottomOptionBinding)bind(component, view, cn.syrarel.yxy.R.layout.view_resource_bottom_option);
    }
}
