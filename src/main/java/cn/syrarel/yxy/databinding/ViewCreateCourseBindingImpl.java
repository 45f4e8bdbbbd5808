/*
 * Fills the create-course view references from an inflated tree whose root is a LinearLayout. The
 * public constructor has mapBindings walk the tree into a twelve-slot array using the id table.
 * The private constructor then casts the slots into the parent's fields, tags the root with this
 * binding and marks it dirty. No variables or observed fields exist, so a rebind only resets the
 * dirty flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewCreateCourseBindingImpl extends ViewCreateCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven ids take slots 1 to 11 and slot 0 holds the root, which is why mapBindings is
        // asked for 12 slots. Adding a view id means raising that count as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_remind, 1);
        sViewsWithIds.put(R.id.course_name, 2);
        sViewsWithIds.put(R.id.dotted_line, 3);
        sViewsWithIds.put(R.id.cover_tv, 4);
        sViewsWithIds.put(R.id.big_img, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.grid_view, 7);
        sViewsWithIds.put(R.id.select_school, 8);
        sViewsWithIds.put(R.id.academy_left, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.academy_name, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewCreateCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewCreateCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not by argument position. For example, academyLeft is the first
        // argument but comes from bindings[9], because academy_left was put at 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (cn.mivatro.uilib.view.RatioImageView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (cn.syrarel.yxy.widget.NoScrollGridView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (cn.mivatro.uilib.view.PageLoadingView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (cn.mivatro.uilib.view.TopRemindView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts and ignores any variable, and returns true every time.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
