/*
 * Holds typed references to the nine views of the banner layout. These are a loading view, a
 * publish row, an empty-or-only row with its text, two "more" rows with their texts, and the root
 * RelativeLayout, which is held as gonggaoDetailRel. The static inflate overloads resolve to
 * ViewDataBinding.inflateInternal, and the bind overloads resolve to ViewDataBinding.bind, both
 * with R.layout.view_my_fragment_banner. When no component is given,
 * DataBindingUtil.getDefaultComponent() is supplied. The subclass fills the final fields once
 * through the protected constructor, so callers reach each view through this type.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.view.PageLoadingView;
import cn.syrarel.yxy.R;

public abstract class ViewMyFragmentBannerBinding extends ViewDataBinding {
    /**
     * This field and its text view below are the row and label that the layout tags as
     * empty_or_only.
     */
    @NonNull
    public final LinearLayout emptyOrOnlyLin;
    @NonNull
    public final TextView emptyOrOnlyTextView;
    /**
     * The subclass passes the layout's root here, so this field is the outermost view.
     */
    @NonNull
    public final RelativeLayout gonggaoDetailRel;
    /**
     * This field holds the PageLoadingView from the layout.
     */
    @NonNull
    public final PageLoadingView loadingView;
    /**
     * The two more_2_the pairs each hold a LinearLayout row with its own TextView.
     */
    @NonNull
    public final LinearLayout more2The1Lin;
    @NonNull
    public final TextView more2The1TextView;
    @NonNull
    public final LinearLayout more2The2Lin;
    @NonNull
    public final TextView more2The2TextView;
    /**
     * The publish row is the view tagged tea_publish_gonggao_Lin.
     */
    @NonNull
    public final LinearLayout teaPublishGonggaoLin;
    /**
     * Its nine view parameters come in alphabetical field order, which the subclass's casts must
     * follow.
     */
    protected ViewMyFragmentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyOrOnlyLin, TextView emptyOrOnlyTextView, RelativeLayout gonggaoDetailRel, PageLoadingView loadingView, LinearLayout more2The1Lin, TextView more2The1TextView, LinearLayout more2The2Lin, TextView more2The2TextView, LinearLayout teaPublishGonggaoLin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyOrOnlyLin = emptyOrOnlyLin;
        this.emptyOrOnlyTextView = emptyOrOnlyTextView;
        this.gonggaoDetailRel = gonggaoDetailRel;
        this.loadingView = loadingView;
        this.more2The1Lin = more2The1Lin;
        this.more2The1TextView = more2The1TextView;
        this.more2The2Lin = more2The2Lin;
        this.more2The2TextView = more2The2TextView;
        this.teaPublishGonggaoLin = teaPublishGonggaoLin;
    }
    @NonNull
    public static ViewMyFragmentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Calls ViewDataBinding.inflateInternal with the banner layout id. When attachToRoot is
        // true the banner is added to root, and when it is false root only supplies layout
        // parameters.
        return (ViewMyFragmentBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_fragment_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMyFragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Has the same default-component delegation, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMyFragmentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false give a detached banner view.
        return (ViewMyFragmentBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_my_fragment_banner, null, false, component);
    }
    public static ViewMyFragmentBannerBinding bind(@NonNull View view) {
        // Binds an existing banner view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMyFragmentBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects this binding type, and the result is cast to it.
        return (ViewMyFragmentBannerBinding)bind(component, view, R.layout.view_my_fragment_banner);
    }
}
