/*
 * Builds the detail list-item binding by collecting views into an array in one pass, and keeps a
 * dirty-flag word that says whether a binding pass is due. The public constructor fills the array
 * from sViewsWithIds, and the private constructor reorders the slots into the base-class
 * parameters. Every flag access in invalidateAll, hasPendingBindings and executeBindings takes the
 * instance lock.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewTextBookDetailMyListItemBindingImpl extends ViewTextBookDetailMyListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id order used here: cover_img 1, title 2, tea_name 3; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.cover_img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tea_name, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ViewTextBookDetailMyListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewTextBookDetailMyListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters run coverImg, teaName, title, so the slots come in as 1, 3, 2; swapping
        // 3 and 2 would put the title view in teaName.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root layout's tag; setRootTag then attaches this binding to root for later
        // lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass, leaving the flag non-zero until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks everything dirty, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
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
        // Any id and value are accepted without being kept, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag word, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
