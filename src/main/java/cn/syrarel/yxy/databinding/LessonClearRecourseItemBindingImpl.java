/*
 * Maps the lesson_clear_recourse_item layout into the LessonClearRecourseItemBinding fields: a
 * download button, a progress bar, a LinearLayout and four TextViews. mapBindings fills an
 * eight-slot array from the ids in the static block. The private constructor casts slots 1 to 7 in
 * order for the parent, keeps slot 0 as the root, then tags the root and marks the binding dirty.
 * Binding execution only clears the flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Concrete binding for lesson_clear_recourse_item; it has no variables and only maps views.
 */
public class LessonClearRecourseItemBindingImpl extends LessonClearRecourseItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are listed in the same order as the constructor arguments below, so slot n is the
        // nth view passed to the parent; adding an id means renumbering both.
        sViewsWithIds.put(R.id.download_btn, 1);
        sViewsWithIds.put(R.id.fail_remind, 2);
        sViewsWithIds.put(R.id.loading_or_fail_linear, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.size, 6);
        sViewsWithIds.put(R.id.status, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LessonClearRecourseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LessonClearRecourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.syrarel.common.view.DownloadRecourseItemButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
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
        boolean variableSet = true;
            // Returns true for every id; nothing is stored because there are no variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind from here.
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
