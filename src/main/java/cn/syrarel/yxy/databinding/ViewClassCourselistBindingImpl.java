/*
 * Concrete binding for view_class_courselist that resolves the root LinearLayout and seven
 * id-bearing views through mapBindings and passes them up by position. No variables or observed
 * fields exist, so a single dirty flag is the only state. invalidateAll marks the flag and
 * requests a rebind, hasPendingBindings reports it, and executeBindings resets it without changing
 * any view. All reads and writes of the flag lock on the instance.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.pulltorefreshlib.UmoocHeadFrameLayout;
import cn.mivatro.uilib.view.SearchView;
import cn.syrarel.yxy.R;

public class ViewClassCourselistBindingImpl extends ViewClassCourselistBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so these ids take slots 1 to 7 and the array size passed to
        // mapBindings is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.rl_edit, 2);
        sViewsWithIds.put(R.id.search_cancel, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
        sViewsWithIds.put(R.id.pull_layout, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.class_courselistview, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Initialized to -1 so that hasPendingBindings answers true from construction onward;
     * invalidateAll then reduces it to the single bit 0.
     */
    private long mDirtyFlags = -1L;
    public ViewClassCourselistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewClassCourselistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above: rl_search sits at 1, so bindings[1] becomes
        // rlSearch as a SearchView, and class_courselistview at 7 becomes classCourselistview.
        super(bindingComponent, root, 0
            , (ListView) bindings[7]
            , (EditText) bindings[4]
            , (UmoocHeadFrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (SearchView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared here, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow all field assignments, since it schedules a rebind.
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
            // Any nonzero flag counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
