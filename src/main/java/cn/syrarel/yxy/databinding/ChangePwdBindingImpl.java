/*
 * Concrete change_pwd binding: two ids map to slots 1 and 2, the root LinearLayout takes slot 0,
 * and the views go to the superclass in its parameter order. It has no variables, so the dirty
 * mask is set only by invalidateAll and cleared by executeBindings, each time under this object's
 * lock.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syrarel.yxy.R;

public class ChangePwdBindingImpl extends ChangePwdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.change_pwd_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: two mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.syrarel.yxy.view.ChangePwdView) bindings[2]
            , (cn.syrarel.yxy.widget.TitleView) bindings[1]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // The root is kept in its own field so its tag can be cleared before setRootTag links the
        // binding to it.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting mask with 0x1 and queues a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // There are no variables here; true comes back for any id without anything being stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the rebind only clears the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
