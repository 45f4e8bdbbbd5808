/*
 * Concrete binding for the class-details layout. A static table gives each of the seventeen
 * id-bearing views a slot from 1 to 17, and mapBindings fills an 18-slot array with the root in
 * slot 0. The private constructor casts each slot to its view type and passes them to the abstract
 * binding. No variables are declared, so the only dirty state is the single bit set by
 * invalidateAll, and executeBindings just clears it.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewClassDetailsBindingImpl extends ViewClassDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices the private constructor reads. Moving an id
        // to another slot without updating the constructor hands the wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_classname_rel, 1);
        sViewsWithIds.put(R.id.detail_classname, 2);
        sViewsWithIds.put(R.id.detail_classcode_rel, 3);
        sViewsWithIds.put(R.id.detail_classcode, 4);
        sViewsWithIds.put(R.id.classcode_img, 5);
        sViewsWithIds.put(R.id.detail_course_rel, 6);
        sViewsWithIds.put(R.id.detail_classcourse, 7);
        sViewsWithIds.put(R.id.detail_year_rel, 8);
        sViewsWithIds.put(R.id.detail_year, 9);
        sViewsWithIds.put(R.id.year_img, 10);
        sViewsWithIds.put(R.id.detail_join, 11);
        sViewsWithIds.put(R.id.detail_eixt, 12);
        sViewsWithIds.put(R.id.show_right_answer_rela, 13);
        sViewsWithIds.put(R.id.detail_answer, 14);
        sViewsWithIds.put(R.id.repractice_rela, 15);
        sViewsWithIds.put(R.id.detail_reexe, 16);
        sViewsWithIds.put(R.id.detail_classdelete, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewClassDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot 0 plus slots 1 through 17 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewClassDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not in sequence. classcodeImg comes
        // first but is taken from slot 5, the number R.id.classcode_img received above. An index
        // whose view has a different type would fail with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and a rebind requested, so hasPendingBindings stays true until the
        // first executeBindings runs.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so nothing is stored, and the method reports true for
            // any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
