/*
 * Collects the seven views of the class detail layout by ID, passes six to
 * ActivityClassDetailLayoutBinding and keeps the root LinearLayout. No binding variables exist, so
 * setVariable and onFieldChange have nothing to do, and the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under the object's lock.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ActivityClassDetailLayoutBindingImpl extends ActivityClassDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the base constructor's parameter order, so bindings[1] to
        // bindings[6] are passed straight through; slot 0 is the root.
        sViewsWithIds.put(R.id.class_detail_exit_class_view, 1);
        sViewsWithIds.put(R.id.class_detail_info_view, 2);
        sViewsWithIds.put(R.id.class_detail_person_view, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.line3, 5);
        sViewsWithIds.put(R.id.titleView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClassDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityClassDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] and bindings[5] are cast to plain View, so any view type at line1 or line3
        // is accepted.
        super(bindingComponent, root, 0
            , (cn.syrarel.yxy.message.view.ClassDetailsExitClassView) bindings[1]
            , (cn.syrarel.yxy.message.view.ClassDetailsInfoView) bindings[2]
            , (cn.syrarel.yxy.message.view.ClassDetailsPersonView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (cn.syrarel.yxy.widget.TitleView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind sees a complete
        // binding.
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
            // Nothing is stored; true is returned for every ID.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
