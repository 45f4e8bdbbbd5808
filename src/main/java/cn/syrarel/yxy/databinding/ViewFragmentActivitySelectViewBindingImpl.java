/*
 * Concrete binding for view_fragment_activity_select_view that finds its twelve views with ids
 * once and then has nothing to compute. The public constructor has mapBindings fill a
 * thirteen-slot array. The private one casts slots 1 to 12 into the parent's fields in order,
 * keeps slot 0 as the root LinearLayout, then tags the root and calls invalidateAll. The rebind
 * that gets scheduled runs executeBindings, which only takes and clears the dirty flags under the
 * lock.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewFragmentActivitySelectViewBindingImpl extends ViewFragmentActivitySelectViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Here the slot numbers follow the parent's parameter order, so bindings[n] becomes the
        // n-th view argument: activity_img is 1 and tea_tv is 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_img, 1);
        sViewsWithIds.put(R.id.activity_lin, 2);
        sViewsWithIds.put(R.id.activity_tv, 3);
        sViewsWithIds.put(R.id.class_img, 4);
        sViewsWithIds.put(R.id.class_tv, 5);
        sViewsWithIds.put(R.id.classes_lin, 6);
        sViewsWithIds.put(R.id.lin1, 7);
        sViewsWithIds.put(R.id.lin2, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tea_img, 10);
        sViewsWithIds.put(R.id.tea_lin, 11);
        sViewsWithIds.put(R.id.tea_tv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewFragmentActivitySelectViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the twelve ids plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewFragmentActivitySelectViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // line at slot 9 is cast only to View, so any view type under that id passes this step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock lets a caller on another thread and executeBindings on the UI thread agree on
        // the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
