/*
 * Concrete binding for the text book detail layout, with no variables to bind. It maps the tree
 * into five slots, passes slots 1 to 4 to the parent's typed fields and keeps the root
 * LinearLayout in slot 0. The dirty flag is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings, each under the object's lock.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewMyTextBookDetailBindingImpl extends ViewMyTextBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. For example, loading_view goes to slot 4, which the
        // constructor casts to PageLoadingView; the root takes slot 0 without an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.courses_list_view, 2);
        sViewsWithIds.put(R.id.remind_view, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMyTextBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots means the root plus the four ids above; the two must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMyTextBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            , (cn.mivatro.uilib.view.PageLoadingView) bindings[4]
            , (cn.mivatro.uilib.smartrefresh.SmartRefreshLayout) bindings[1]
            , (cn.syrarel.yxy.view.RemindView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the mapping step read from the root layout.
        this.mboundView0.setTag(null);
        // Lets the library return this binding when later asked for the binding of root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly one flag, overwriting the all-ones initial value.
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
        // Keeps no variable and reports success for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since a local field count of 0 means nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass, as there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
