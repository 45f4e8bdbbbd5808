/*
 * Concrete binding for view_class_apply_list that looks up the root LinearLayout and eight
 * id-bearing views in one pass and hands them to the base class. No variables or observed fields
 * exist, so binding state reduces to one dirty flag. invalidateAll sets the flag and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 * Every access to the flag is synchronized on the instance.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.RemindView;

import com.zhy.android.percent.support.PercentRelativeLayout;

public class ViewClassApplyListBindingImpl extends ViewClassApplyListBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and slot 0 is the root, so slots run 1
        // through 8 and mapBindings is asked for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_cun_rel, 1);
        sViewsWithIds.put(R.id.new_applycount, 2);
        sViewsWithIds.put(R.id.percent_rel, 3);
        sViewsWithIds.put(R.id.all_no_bt, 4);
        sViewsWithIds.put(R.id.all_ok_bt, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.apply_list, 7);
        sViewsWithIds.put(R.id.remind_view, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * narrows it to bit 0; any nonzero value means pending.
     */
    private long mDirtyFlags = -1L;
    public ViewClassApplyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewClassApplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot table: all_no_bt was put at 4, so bindings[4] becomes
        // allNoBt, and remind_view at 8 becomes remindView.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (LinearLayout) bindings[1]
            , (ListView) bindings[7]
            , (TextView) bindings[2]
            , (PercentRelativeLayout) bindings[3]
            , (SmartRefreshLayout) bindings[6]
            , (RemindView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is scheduled.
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so the views keep whatever state callers have set on them.
            mDirtyFlags = 0;
        }
    }
}
