/*
 * Concrete binding for the exit button layout: mapBindings fills a two-slot array with the root
 * LinearLayout and the button, and the constructor passes them up. A synchronized dirty flag is
 * the only state. invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching the button, since no variables or observed fields exist.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewClassDetailExitClassBindingImpl extends ViewClassDetailExitClassBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so exit_button takes 1 and mapBindings is asked for 2
        // entries.
        sViewsWithIds.put(R.id.exit_button, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ViewClassDetailExitClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewClassDetailExitClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared, then setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after the field assignments so the scheduled rebind sees a complete object.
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
            // Any nonzero flag means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, returning true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the button is left as callers configured it.
            mDirtyFlags = 0;
        }
    }
}
