/*
 * Concrete binding for activity_active_text_book: it finds the root and three child views once,
 * keeps the root privately and stores the children in the inherited fields. invalidateAll marks it
 * dirty and requests a rebind; executeBindings has no expressions to evaluate, so it only clears
 * the flag.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syrarel.yxy.R;

public class ActivityActiveTextBookBindingImpl extends ActivityActiveTextBookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title_view maps to slot 1, active_text_book_view to 2 and active_text_book_sec_view to
        // 3. With the root at slot 0, that makes the 4 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.active_text_book_view, 2);
        sViewsWithIds.put(R.id.active_text_book_sec_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityActiveTextBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityActiveTextBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of index order to match the base constructor's parameters: slot 3
        // goes to the sec view, 2 to the book view and 1 to the title view.
        super(bindingComponent, root, 0
            , (cn.syrarel.yxy.view.ActiveTextBookSecView) bindings[3]
            , (cn.syrarel.yxy.view.ActiveTextBookView) bindings[2]
            , (cn.syrarel.yxy.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also
                // read or reset under the same monitor.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only resets the flag; this makes hasPendingBindings return
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
