/*
 * Concrete binding for view_class_detail_info: mapBindings resolves the root LinearLayout and
 * seven id-bearing views into an eight-slot array, and the constructor hands them up by position.
 * The only state is a dirty flag, locked on the instance. invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it, since no variables or
 * observed fields exist.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewClassDetailInfoBindingImpl extends ViewClassDetailInfoBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root occupies slot 0, so these ids use slots 1 through 7 and the array holds 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line2, 1);
        sViewsWithIds.put(R.id.line3, 2);
        sViewsWithIds.put(R.id.class_name_linear, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.class_name_textview, 5);
        sViewsWithIds.put(R.id.class_code_linear, 6);
        sViewsWithIds.put(R.id.class_code_textview, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps the binding pending from construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public ViewClassDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewClassDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table: class_code_linear at 6 becomes classCodeLinear, and line2 at 1
        // becomes line2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after all fields are set, because it schedules a rebind.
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
        // Accepts any id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears only the flag; no text or visibility is set here.
            mDirtyFlags = 0;
        }
    }
}
