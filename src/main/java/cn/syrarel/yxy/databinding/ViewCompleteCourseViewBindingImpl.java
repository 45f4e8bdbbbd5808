/*
 * Maps the complete-course layout's 27 views straight onto the parent's fields, with the
 * SmartRefreshLayout root in slot 0 and no extra root field. The static table numbers 26 ids as
 * slots 1 to 26, and mapBindings fills an array of 27. The constructor then passes the slots in
 * the parent's alphabetical parameter order, clears the root's tag and invalidates. No variables
 * exist, so a rebind only clears the dirty flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewCompleteCourseViewBindingImpl extends ViewCompleteCourseViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complete_lin, 1);
        sViewsWithIds.put(R.id.team_lin, 2);
        sViewsWithIds.put(R.id.team_pic, 3);
        sViewsWithIds.put(R.id.team_up, 4);
        sViewsWithIds.put(R.id.person_lin, 5);
        sViewsWithIds.put(R.id.person_pic, 6);
        sViewsWithIds.put(R.id.person_up, 7);
        sViewsWithIds.put(R.id.first_lin, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.role_tv, 10);
        sViewsWithIds.put(R.id.select_course, 11);
        sViewsWithIds.put(R.id.shadow_layout_textbook, 12);
        sViewsWithIds.put(R.id.select_course_btn, 13);
        sViewsWithIds.put(R.id.text_book_remind, 14);
        sViewsWithIds.put(R.id.add_teacher_lin, 15);
        sViewsWithIds.put(R.id.shadow_layout_tea, 16);
        sViewsWithIds.put(R.id.add_teacher_btn, 17);
        sViewsWithIds.put(R.id.add_teacher_remind, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.creat_class, 20);
        sViewsWithIds.put(R.id.shadow_layout_class, 21);
        sViewsWithIds.put(R.id.set_class_btn, 22);
        sViewsWithIds.put(R.id.set_class_remind, 23);
        sViewsWithIds.put(R.id.other_class_tv, 24);
        sViewsWithIds.put(R.id.skip_setup, 25);
        // Slot 26 is the highest, so the count handed to mapBindings is 27, and a new id would
        // need slot 27 and a count of 28.
        sViewsWithIds.put(R.id.skip_btn, 26);
    }

    /**
     * Begins with every bit set, so the binding is pending before any rebind.
     */
    private long mDirtyFlags = -1L;

    public ViewCompleteCourseViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ViewCompleteCourseViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, not slot order. For example, the first
        // argument, addTeacherBtn, is slot 17, which is R.id.add_teacher_btn, and refreshLayout,
        // the twelfth, is slot 0, the root.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[8]
                , (android.view.View) bindings[19]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (cn.mivatro.uilib.smartrefresh.SmartRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (cn.mivatro.uilib.view.ShadowAngleLayout) bindings[21]
                , (cn.mivatro.uilib.view.ShadowAngleLayout) bindings[16]
                , (cn.mivatro.uilib.view.ShadowAngleLayout) bindings[12]
                , (android.widget.Button) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
        );
        // The root is the parent's refreshLayout field, so its tag is cleared through that field
        // before setRootTag stores this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag, and requestRebind then queues executeBindings to zero it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever invalidateAll has set the flag and executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; none of the 27 views is touched.
            mDirtyFlags = 0;
        }
    }
}
