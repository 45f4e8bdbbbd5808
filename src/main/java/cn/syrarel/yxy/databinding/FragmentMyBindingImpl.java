/*
 * Connects the views of the fragment_my layout to the FragmentMyBinding fields and keeps the
 * dirty-flag state that the data binding base class polls. The public constructor has mapBindings
 * walk the inflated tree into an eight-slot array. The private constructor casts each slot to its
 * view type, passes the views up, tags the root and marks the binding dirty. With no variables or
 * observed fields, executeBindings only clears the flag and changes no view.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view id and the value is its slot in the bindings array; slot 0 is kept for
        // the root, so these seven ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_fragment_activity, 1);
        sViewsWithIds.put(R.id.my_fragment_app, 2);
        sViewsWithIds.put(R.id.my_fragment_banner, 3);
        sViewsWithIds.put(R.id.my_fragment_grade, 4);
        sViewsWithIds.put(R.id.my_fragment_join, 5);
        sViewsWithIds.put(R.id.pop_img, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed; each cast depends on the slot order above, e.g.
        // my_fragment_app at slot 2 becomes the MyFragmentAppView argument.
        super(bindingComponent, root, 0
            , (cn.syrarel.yxy.view.MyFragmentListGroupView) bindings[1]
            , (cn.syrarel.yxy.view.MyFragmentAppView) bindings[2]
            , (cn.syrarel.yxy.view.MyFragmentBannerView) bindings[3]
            , (cn.syrarel.yxy.view.MyFragmentGradeView) bindings[4]
            , (cn.syrarel.yxy.view.MyFragmentJoinView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (cn.mivatro.uilib.smartrefresh.SmartRefreshLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        long dirtyFlags = 0;
        // invalidateAll takes the same lock, so a concurrent invalidation cannot land between the
        // read and the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
