/*
 * Concrete binding for view_active_text_book that keeps only a dirty bit. Construction fills a
 * slot array from the root through the id map and casts each slot to its view type for the base
 * constructor. It then clears the tag of the layout at slot 0, tags the root with the binding and
 * calls invalidateAll. executeBindings only clears the dirty bit.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Concrete binding for view_active_text_book; it has no variables and only maps views.
 */
public class ViewActiveTextBookBindingImpl extends ViewActiveTextBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids fill slots 1 to 11 and slot 0 is the root, so mapBindings needs 12 slots;
        // edit1 to edit4 use slots 2 to 5 in number order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_lin, 1);
        sViewsWithIds.put(R.id.edit1, 2);
        sViewsWithIds.put(R.id.edit2, 3);
        sViewsWithIds.put(R.id.edit3, 4);
        sViewsWithIds.put(R.id.edit4, 5);
        sViewsWithIds.put(R.id.error_tv, 6);
        sViewsWithIds.put(R.id.course_lin, 7);
        sViewsWithIds.put(R.id.cover, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.remind_tv, 10);
        sViewsWithIds.put(R.id.active_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewActiveTextBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewActiveTextBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters: active_btn from slot 11 comes first and title
        // from slot 9 comes last, while edit1 to edit4 come in sequence from slots 2 to 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // With no variables declared, nothing is stored and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to the base, so no field is observed and no change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
