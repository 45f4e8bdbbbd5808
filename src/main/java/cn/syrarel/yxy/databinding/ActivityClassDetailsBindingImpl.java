/*
 * Binds the class-details layout. mapBindings collects the root LinearLayout, the TitleView and
 * the ClassDetailView into a three-slot array, and the private constructor hands that array to the
 * superclass. There are no variables or observed fields, so the dirty flag only goes from set to
 * zero and no view is ever updated.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ActivityClassDetailsBindingImpl extends ActivityClassDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is taken by the root, so title_view
        // goes to 1 and class_detail_view to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.class_detail_view, 2);
    }

    public ActivityClassDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 has to cover the highest slot in sViewsWithIds, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityClassDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (cn.syrarel.yxytea.view.ClassDetailView) bindings[2]
            , (cn.syrarel.yxy.widget.TitleView) bindings[1]
            );
        // Clears the layout tag on classDetail once mapping is done. setRootTag then links this
        // binding to the root view.
        this.classDetail.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single flag 0x1L and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
