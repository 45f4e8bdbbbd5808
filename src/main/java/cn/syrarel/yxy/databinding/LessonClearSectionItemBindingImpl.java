/*
 * Maps the lesson_clear_section_item layout into seven view fields of
 * LessonClearSectionItemBinding. The static block gives each id a slot from 1 to 7, and
 * mapBindings fills an eight-slot array with the root at 0. The private constructor hands the
 * slots to the parent in the order its parameters are declared, not in slot order. After tagging
 * the root and marking itself dirty it binds nothing further, so executeBindings only resets the
 * flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

/**
 * Concrete binding for lesson_clear_section_item; it has no variables and only maps views.
 */
public class LessonClearSectionItemBindingImpl extends LessonClearSectionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this listing order, not the field order the parent constructor uses.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.fold_img, 2);
        sViewsWithIds.put(R.id.red_text, 3);
        sViewsWithIds.put(R.id.grey_text, 4);
        sViewsWithIds.put(R.id.error_img, 5);
        sViewsWithIds.put(R.id.down_load_btn, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LessonClearSectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LessonClearSectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the reordering: down_load_btn sits at slot 6 but is the first argument,
        // while title at slot 1 is the last; a wrong index here hands over the wrong view or fails
        // the cast.
        super(bindingComponent, root, 0
            , (cn.syrarel.common.view.DownloadRecourseButton) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings stays true until the scheduled pass clears
        // it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
