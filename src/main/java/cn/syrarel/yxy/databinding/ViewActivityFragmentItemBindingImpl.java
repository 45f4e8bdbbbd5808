/*
 * Concrete binding for view_activity_fragment_item that has no variables or expressions. It only
 * finds the four child views by id and passes them to the superclass. Its dirty-flag cycle is
 * therefore trivial: executeBindings just clears the one flag that invalidateAll sets.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewActivityFragmentItemBindingImpl extends ViewActivityFragmentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array, and slot 0 is kept for the root. Four ids
        // plus the root give the size 5 passed to mapBindings.
        sViewsWithIds.put(cn.syrarel.yxy.R.id.refresh_layout, 1);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.recycler_view, 2);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.remind_view, 3);
        sViewsWithIds.put(cn.syrarel.yxy.R.id.loading_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public ViewActivityFragmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewActivityFragmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must match the slot numbers above. For example, loading_view was put at 4,
        // so bindings[4] becomes loadingView.
        super(bindingComponent, root, 0
                , (cn.mivatro.uilib.view.PageLoadingView) bindings[4]
                , (cn.mivatro.uilib.view.RecyclerViewEmptySupport) bindings[2]
                , (cn.mivatro.uilib.smartrefresh.SmartRefreshLayout) bindings[1]
                , (cn.syrarel.yxy.view.RemindView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns true for any id and stores nothing, because this class holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag and writes no view property, so hasPendingBindings turns false
        // after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
