/*
 * Binds the app layout's root LinearLayout and its one tagged grid view. The constructor maps two
 * slots, stores the grid in the base field, tags the root and schedules a first bind. Afterwards
 * the dirty flag is the only state, shared under the instance lock by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.NoScrollGridView;

public class ViewMyFragmentAppBindingImpl extends ViewMyFragmentAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only grid_view is tagged, so it takes slot 1 and the root takes slot 0.
        sViewsWithIds.put(R.id.grid_view, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ViewMyFragmentAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 is one for the root plus one for grid_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewMyFragmentAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to NoScrollGridView, so a grid_view of another type would fail here with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (NoScrollGridView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 under the lock replaces any earlier value rather than adding bits
                // to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Requests no rebind, whatever field changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind only resets the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
