/*
 * Declares the binding for the view_activity_fragment_list_child_item layout and exposes its
 * thirteen child views as public final fields. The fields and constructor parameters follow
 * alphabetical order, not layout order. The subclass constructor fills each one from its numbered
 * slot in the array of found views. The static inflate and bind overloads pass this layout's
 * resource id to the data binding runtime, using the default component when none is given.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewActivityFragmentListChildItemBinding extends ViewDataBinding {

    /**
     * GifImageView comes from the android-gif-drawable library; it is an ImageView that can also
     * play animated GIF drawables.
     */
    @NonNull
    public final pl.droidsonroids.gif.GifImageView animImg;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView animImgTea;
    @NonNull
    public final android.widget.TextView classOrStatus;
    @NonNull
    public final android.widget.TextView duration;
    @NonNull
    public final android.widget.TextView publisher;
    @NonNull
    public final android.widget.TextView resourceTitle;
    @NonNull
    public final cn.mivatro.uilib.view.ShadowAngleLayout shadowLayoutTextbook;
    @NonNull
    public final android.widget.TextView startTime;
    @NonNull
    public final android.widget.TextView tag1;
    @NonNull
    public final android.widget.TextView tag2;
    @NonNull
    public final android.widget.LinearLayout tagLin;
    @NonNull
    public final android.widget.ImageView typeImg;
    @NonNull
    public final android.widget.TextView typeName;

    /**
     * The parameter order must match the order of the casts in the subclass. Swapping two TextView
     * arguments would still compile but would fill the fields with the wrong views.
     */
    protected ViewActivityFragmentListChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pl.droidsonroids.gif.GifImageView animImg
        , pl.droidsonroids.gif.GifImageView animImgTea
        , android.widget.TextView classOrStatus
        , android.widget.TextView duration
        , android.widget.TextView publisher
        , android.widget.TextView resourceTitle
        , cn.mivatro.uilib.view.ShadowAngleLayout shadowLayoutTextbook
        , android.widget.TextView startTime
        , android.widget.TextView tag1
        , android.widget.TextView tag2
        , android.widget.LinearLayout tagLin
        , android.widget.ImageView typeImg
        , android.widget.TextView typeName
    ) {
        // _localFieldCount is the number of observed fields passed to ViewDataBinding; the
        // subclass shown here passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.animImg = animImg;
        this.animImgTea = animImgTea;
        this.classOrStatus = classOrStatus;
        this.duration = duration;
        this.publisher = publisher;
        this.resourceTitle = resourceTitle;
        this.shadowLayoutTextbook = shadowLayoutTextbook;
        this.startTime = startTime;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tagLin = tagLin;
        this.typeImg = typeImg;
        this.typeName = typeName;
    }

    //binding
    @NonNull
    public static ViewActivityFragmentListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityFragmentListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater's meaning. The runtime creates the matching binding
        // and returns it already typed by the generic argument.
        return androidx.databinding.ViewDataBinding.<ViewActivityFragmentListChildItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_activity_fragment_list_child_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewActivityFragmentListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewActivityFragmentListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller adds the returned root view to a
        // container itself.
        return androidx.databinding.ViewDataBinding.<ViewActivityFragmentListChildItemBinding>inflateInternal(inflater, cn.syrarel.yxy.R.layout.view_activity_fragment_list_child_item, null, false, bindingComponent);
    }

    public static ViewActivityFragmentListChildItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewActivityFragmentListChildItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for a view already inflated from this layout. The cast depends on the
        // view coming from that layout.
        return (ViewActivityFragmentListChildItemBinding)bind(bindingComponent, view, cn.syrarel.yxy.R.layout.view_activity_fragment_list_child_item);
    }


}
