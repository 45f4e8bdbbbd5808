/*
 * Abstract binding for R.layout.class_detail_user_item_view_layout that holds an ImageView and a
 * TextView as final fields. Static inflate methods build the tree via inflateInternal, and static
 * bind methods wrap a tree that already exists. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). A subclass hands both views to the protected constructor,
 * which stores them once.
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

/**
 * Binding for one member cell (avatar and name) of a class detail screen.
 */
public abstract class ClassDetailUserItemViewLayoutBinding extends ViewDataBinding {
    /**
     * The field names come from the layout ids image_view1 and textView1; renaming an id renames
     * the field that callers use.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView textView1;

    protected ClassDetailUserItemViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView1,
        TextView textView1) {
        // _localFieldCount sets how many observed objects the base class can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.textView1 = textView1;
    }

    @NonNull
    public static ClassDetailUserItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassDetailUserItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the tree stays
        // unattached.
        return ViewDataBinding.<ClassDetailUserItemViewLayoutBinding>inflateInternal(inflater, R.layout.class_detail_user_item_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ClassDetailUserItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the top element's layout_ attributes are not resolved yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassDetailUserItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same detached inflation, written out with null and false.
        return ViewDataBinding.<ClassDetailUserItemViewLayoutBinding>inflateInternal(inflater, R.layout.class_detail_user_item_view_layout, null, false, component);
    }

    public static ClassDetailUserItemViewLayoutBinding bind(@NonNull View view) {
        // The bind methods return no @NonNull-annotated result, unlike inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClassDetailUserItemViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires the top view of a class_detail_user_item_view_layout tree, because the lookup
        // is by that layout id.
        return (ClassDetailUserItemViewLayoutBinding)bind(component, view, R.layout.class_detail_user_item_view_layout);
    }
}
