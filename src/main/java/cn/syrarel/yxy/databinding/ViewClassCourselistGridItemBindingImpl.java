/*
 * Concrete binding for the grid item layout: mapBindings fills a four-slot array with the root
 * RelativeLayout and three id-bearing views, and the constructor passes them up by position. A
 * dirty flag is the only state, since no variables or observed fields exist. invalidateAll sets
 * the flag and requests a rebind, and executeBindings clears it without touching any view, with
 * both locking on the instance.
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

public class ViewClassCourselistGridItemBindingImpl extends ViewClassCourselistGridItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so text, delete and click_space take 1, 2 and 3, giving an array of
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.click_space, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 means pending from the start, before invalidateAll sets bit 0.
     */
    private long mDirtyFlags = -1L;
    public ViewClassCourselistGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewClassCourselistGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is click_space, so it becomes clickSpace, and bindings[1] becomes text.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root tag before setRootTag attaches this binding to root.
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
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so the item views keep whatever state callers set on them.
            mDirtyFlags = 0;
        }
    }
}
