/*
 * Wires the score-info layout's root and four tagged views into the base-class fields. The
 * constructor maps the views, casts each slot and tags the root, and then schedules a first bind.
 * The dirty-flag methods share one long guarded by the instance lock. No variables are set and no
 * fields are observed, so a bind pass only resets the flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.ListViewInScrollView;

public class ViewMyCourseScoreInfoBindingImpl extends ViewMyCourseScoreInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are assigned in the order of these puts, and slot 0 belongs to the root.
        sViewsWithIds.put(R.id.top_linear, 1);
        sViewsWithIds.put(R.id.score, 2);
        sViewsWithIds.put(R.id.remind_tv, 3);
        sViewsWithIds.put(R.id.list_view, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewMyCourseScoreInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the root plus the four ids; each entry's value must be below this
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMyCourseScoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts in base-parameter order: listView from slot 4, remindTv from 3, score from 2 and
        // topLinear from 1.
        super(bindingComponent, root, 0
            , (ListViewInScrollView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root RelativeLayout is kept only here and has no public field; its tag is cleared
        // before setRootTag places this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this call no first bind would be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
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
        // Every variableId is accepted as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock that invalidateAll and hasPendingBindings use,
            // so a flag set between checks is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
