/*
 * Fills the class_applylist_item binding by locating the root RelativeLayout and seven child views
 * by id. It declares no variables, so executeBindings writes nothing to the views. The dirty flag
 * is set to 0x1 by invalidateAll and cleared by executeBindings, and that is all
 * hasPendingBindings reports.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ClassApplylistItemBindingImpl extends ClassApplylistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots 1 to 7 set here are the ones the constructor reads back, so adding or
        // reordering an id means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.person_icon, 1);
        sViewsWithIds.put(R.id.apply_bt, 2);
        sViewsWithIds.put(R.id.item_ok_bt, 3);
        sViewsWithIds.put(R.id.item_no_bt, 4);
        sViewsWithIds.put(R.id.apply_end, 5);
        sViewsWithIds.put(R.id.apply_pname, 6);
        sViewsWithIds.put(R.id.apply_pcon, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ClassApplylistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ClassApplylistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked per field rather than in table order: applyBt takes slot 2, applyEnd 5,
        // applyPcon 7, applyPname 6, itemNoBt 4, itemOkBt 3 and personIcon 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            );
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings stays false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
