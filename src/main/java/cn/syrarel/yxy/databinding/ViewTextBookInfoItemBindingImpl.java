/*
 * Builds the info-item binding by gathering eight mapped views and the root into an array in one
 * tree walk, then keeps a dirty-flag word that shows whether a binding pass is pending. The public
 * constructor fills the array from sViewsWithIds, and the private one reorders the slots into the
 * base-class parameters. invalidateAll, hasPendingBindings and executeBindings each read or write
 * the flag under the instance lock.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewTextBookInfoItemBindingImpl extends ViewTextBookInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this order: stu_rela 1, cover 2, name 3, tea_rela 4, rela 5, cover_tea 6,
        // name_tea 7, progress 8; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stu_rela, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.tea_rela, 4);
        sViewsWithIds.put(R.id.rela, 5);
        sViewsWithIds.put(R.id.cover_tea, 6);
        sViewsWithIds.put(R.id.name_tea, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ViewTextBookInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewTextBookInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters begin with cover, so the slots arrive as 2, 6, 3, 7, 8, 5, 1, 4;
        // stuRela is slot 1 but goes seventh.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            );
        // The root is cast to RelativeLayout, matching the rootLayout field type.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then stores this binding on root so it can be
        // found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass and leaves the flag non-zero until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones starting value and keeps the binding marked as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass clears the flag, and again after each
            // invalidateAll.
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
        // Any id and value are accepted and discarded, and the method returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the word to zero is the whole pass, since no view property is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
