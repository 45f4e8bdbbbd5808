/*
 * Maps the two id views of course_score_info_activity into a three-slot array and passes them to
 * the superclass, keeping the root LinearLayout privately. invalidateAll sets bit 0x1 and requests
 * a rebind. executeBindings clears the flags, and hasPendingBindings reports whether that pass is
 * still due.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Concrete binding for course_score_info_activity; it has no variables and only maps views.
 */
public class CourseScoreInfoActivityBindingImpl extends CourseScoreInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_view goes to slot 1 and score_info_view to slot 2, with slot 0 holding the root.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.score_info_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CourseScoreInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseScoreInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes scoreInfoView before titleView, so slot 2 is passed ahead of slot
        // 1. Reversing them would make the casts fail.
        super(bindingComponent, root, 0
            , (cn.syrarel.yxy.activity.course.views.MyCourseScoreInfoView) bindings[2]
            , (cn.syrarel.yxy.widget.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, and replaces the all-ones initial flag value with
        // 0x1.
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
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock keeps hasPendingBindings consistent with an invalidateAll made
        // on another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
