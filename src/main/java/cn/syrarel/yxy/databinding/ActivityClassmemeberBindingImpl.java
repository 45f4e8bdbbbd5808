/*
 * Builds ActivityClassmemeberBinding from a view tree. mapBindings fills seven slots: slot 0 is
 * the root RelativeLayout, slot 1 is an inner LinearLayout, and slots 2 to 6 hold views found by
 * id. The private constructor passes the five id-mapped views to the superclass and keeps the two
 * layouts itself. setVariable routes variable id 6 to setClassInfo, which only stores the DTO.
 * Nothing is observed, so executeBindings just clears mDirtyFlags.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ActivityClassmemeberBindingImpl extends ActivityClassmemeberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_anim, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.class_member_class_view, 4);
        sViewsWithIds.put(R.id.class_member_sort_view, 5);
        // Ids start at slot 2 because slot 0 holds the root and slot 1 the inner LinearLayout,
        // which has no entry in this table.
        sViewsWithIds.put(R.id.class_member_recycle_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityClassmemeberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6. The highest index belongs to
        // class_member_recycle_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityClassmemeberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.syrarel.yxy.view.ClassMemberClassView) bindings[4]
            , (cn.syrarel.yxy.view.ClassMemberRecyclerView) bindings[6]
            , (cn.syrarel.yxy.view.ClassMembeSortView) bindings[5]
            , (android.view.View) bindings[2]
            , (cn.syrarel.yxy.widget.TitleView) bindings[3]
            );
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Slot 1 has no id mapping, so mapBindings fills it from the view's own binding tag. That
        // tag is cleared here, the same way as the root's.
        mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2L and schedules a rebind. Any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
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
        // variable id of classInfo
        if (6 == variableId) {
            // The cast throws ClassCastException if variable is not a ClassItemInfoDTO. A null
            // value passes through the cast.
            setClassInfo((cn.syrarel.yxy.dto.ClassItemInfoDTO) variable);
        }
        else {
            // Any other id changes nothing and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassInfo(@Nullable cn.syrarel.yxy.dto.ClassItemInfoDTO ClassInfo) {
        // Only stores the reference for getClassInfo. No dirty flag is set and no rebind is
        // requested, so this call by itself changes no view.
        this.mClassInfo = ClassInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending flag without reading mClassInfo.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
