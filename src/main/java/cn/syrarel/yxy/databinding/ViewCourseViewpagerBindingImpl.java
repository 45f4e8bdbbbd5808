/*
 * Holds typed references to the views of the view_course_viewpager layout under a RelativeLayout
 * root: a refresh layout, a RemindView, a SearchView, a ListView and a PageLoadingView. The public
 * constructor has mapBindings walk the inflated tree into a six-slot array, and the private
 * constructor casts each slot into the parent's fields. The binding has no variables, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewCourseViewpagerBindingImpl extends ViewCourseViewpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // five ids take slots 1 to 5 and mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.remind_view, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.courses_list_view, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts as -1L, with every bit set, so the binding counts as pending before invalidateAll
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public ViewCourseViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCourseViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The slots are cast in the parent's
        // parameter order, not slot order, so refresh_layout's slot 1 becomes the third view
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[4]
            , (cn.mivatro.uilib.view.PageLoadingView) bindings[5]
            , (cn.mivatro.uilib.smartrefresh.SmartRefreshLayout) bindings[1]
            , (cn.syrarel.yxy.view.RemindView) bindings[2]
            , (cn.mivatro.uilib.view.SearchView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root.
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
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only resets the flags, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
