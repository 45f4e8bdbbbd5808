/*
 * Creates the chapter-item binding by collecting the inflated views into an array in one pass,
 * then keeps a single dirty-flag word that records whether a binding pass is due. The public
 * constructor fills the array, and the private one casts the slots into the base-class field and
 * the root. Flag reads and writes in invalidateAll, hasPendingBindings and executeBindings all
 * happen under the instance lock.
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
import cn.syrarel.yxy.fragment.textbook.view.TextBookChapterItemView;

public class ViewTextBookChapterItemBindingImpl extends ViewTextBookChapterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item_view is the only mapped id, placed in slot 1 of the array.
        sViewsWithIds.put(R.id.item_view, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ViewTextBookChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 holds the LinearLayout root and slot 1 the chapter item view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewTextBookChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, consistent with onFieldChange returning false for any
        // change.
        super(bindingComponent, root, 0
            , (TextBookChapterItemView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root layout's tag; setRootTag then records this binding on root so later
        // lookups from the view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a pass, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 replaces the all-ones starting value while still leaving the word
                // non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value counts as pending, whether it is the starting value or the
            // one set by invalidateAll.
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
        // Any id and value are accepted and discarded, and the call reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word completes the pass; no view properties are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
