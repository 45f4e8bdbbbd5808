/*
 * Maps the clear-book layout's two views to their fields and keeps a LinearLayout root. The static
 * table gives the course list slot 1 and the remind view slot 2, and mapBindings fills a
 * three-slot array from the view tree with the root in slot 0. The constructor forwards slots 1
 * and 2 in the parent's parameter order and then invalidates. No variables exist, so each rebind
 * just zeroes the dirty flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewClearBookBindingImpl extends ViewClearBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.courses_list_view, 1);
        // The highest slot, 2, is why mapBindings is told to allocate 3 entries.
        sViewsWithIds.put(R.id.remind_view, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Set to -1 so that hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public ViewClearBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewClearBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ListView) bindings[1]
                , (cn.syrarel.yxy.view.RemindView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag frees it before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work pending, and requestRebind then queues executeBindings
            // to clear it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of this layout is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag to zero and touches no view.
            mDirtyFlags = 0;
        }
    }
}
