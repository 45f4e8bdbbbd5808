/*
 * Maps the book-cache row's four views to fields under a RelativeLayout root. The static table
 * numbers cover, name, cached_size and line as slots 1 to 4, and mapBindings fills a five-slot
 * array with the root at 0. The constructor then reorders the slots into the parent's alphabetical
 * parameter list and invalidates. No variables exist, so rebinding only clears the dirty flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewClearBookCacheBindingImpl extends ViewClearBookCacheBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.cached_size, 3);
        // A highest slot of 4 means mapBindings must allocate 5 entries, and a new id would need
        // slot 5 and a count of 6.
        sViewsWithIds.put(R.id.line, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts fully set, which marks the binding pending before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewClearBookCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewClearBookCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the parent: cachedSize comes from slot 3, cover from 1, line
        // from 4 and name from 2, so adding a view means updating both the table and this argument
        // list.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag lets setRootTag record this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, and requestRebind then schedules executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every variable id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; the pending state is simply cleared.
            mDirtyFlags = 0;
        }
    }
}
