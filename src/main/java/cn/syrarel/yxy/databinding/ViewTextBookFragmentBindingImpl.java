/*
 * Builds the fragment-layout binding by collecting its six mapped views plus the root into an
 * array in one tree walk, then tracks rebind state in one dirty-flag word. The public constructor
 * fills the array, and the private one reorders the slots into the base-class parameters. Flag
 * reads and writes in invalidateAll, hasPendingBindings and executeBindings share the instance
 * lock.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.view.PageLoadingView;
import cn.mivatro.uilib.view.RecyclerViewEmptySupport;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.textbook.view.TextBookTopView;
import cn.syrarel.yxy.view.RemindView;

public class ViewTextBookFragmentBindingImpl extends ViewTextBookFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this id order, from top_view in slot 1 to loading_view in slot 6, with slot
        // 0 left for the root.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.top_remind, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.remind_view, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ViewTextBookFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewTextBookFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters start with loadingView, so the slots arrive as 6, 4, 3, 5, 2, 1; the
        // recycler view is slot 4 and goes second, and the top view, slot 1, goes last.
        super(bindingComponent, root, 0
            , (PageLoadingView) bindings[6]
            , (RecyclerViewEmptySupport) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (RemindView) bindings[5]
            , (TopRemindView) bindings[2]
            , (TextBookTopView) bindings[1]
            );
        // The root is cast to LinearLayout, so the layout's outermost element must be one, or this
        // cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag records this binding on root for later
        // lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the scheduled executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, which keeps the word non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a pass is pending; only executeBindings brings it back to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, keeps nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word ends the pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
