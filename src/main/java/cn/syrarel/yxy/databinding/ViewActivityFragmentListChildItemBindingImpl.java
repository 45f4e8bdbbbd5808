/*
 * Concrete binding for view_activity_fragment_list_child_item with no variables, so it only finds
 * views. Thirteen child ids map to slots 1 to 13 and the root RelativeLayout takes slot 0, which
 * gives the array size 14. The constructor then reorders those slots into the superclass's
 * alphabetical parameter list. The dirty flag lets hasPendingBindings and the rebind cycle report
 * state the same way other bindings do.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewActivityFragmentListChildItemBindingImpl extends ViewActivityFragmentListChildItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the order of this list, not the field order. Adding a view needs a
        // new slot, a larger size passed to mapBindings and a matching cast in the constructor.
        sViewsWithIds.put(cn.syrarel.yxy.R.id.shadow_layout_textbook, 1);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.type_img, 2);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.type_name, 3);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.start_time, 4);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.resource_title, 5);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.anim_img_tea, 6);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.tag_lin, 7);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.tag1, 8);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.tag2, 9);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.publisher, 10);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.class_or_status, 11);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.anim_img, 12);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.duration, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1;

    public ViewActivityFragmentListChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewActivityFragmentListChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: anim_img was put at slot 12, so bindings[12] is the first
        // argument and becomes animImg, while anim_img_tea at slot 6 becomes animImgTea.
        super(bindingComponent, root, 0
                , (pl.droidsonroids.gif.GifImageView) bindings[12]
                , (pl.droidsonroids.gif.GifImageView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (cn.mivatro.uilib.view.ShadowAngleLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so later bind calls on it can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id but stores nothing, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work done here; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
