/*
 * Binds the banner layout's root RelativeLayout and eight tagged views to the base-class fields.
 * The root sits in slot 0 and is passed to the base constructor as gonggaoDetailRel rather than
 * kept in a private field. After the views are wired, the constructor schedules a first bind. The
 * dirty-flag methods share one lock-guarded long, and a bind pass only clears it.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.view.PageLoadingView;
import cn.syrarel.yxy.R;

public class ViewMyFragmentBannerBindingImpl extends ViewMyFragmentBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The put order sets the slots: loading_view is 1, the publish row 2, the empty-or-only
        // pair 3 and 4, and the two "more" pairs 5 to 8.
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.tea_publish_gonggao_Lin, 2);
        sViewsWithIds.put(R.id.empty_or_only_lin, 3);
        sViewsWithIds.put(R.id.empty_or_only_text_view, 4);
        sViewsWithIds.put(R.id.more_2_the_1_lin, 5);
        sViewsWithIds.put(R.id.more_2_the_1_text_view, 6);
        sViewsWithIds.put(R.id.more_2_the_2_lin, 7);
        sViewsWithIds.put(R.id.more_2_the_2_text_view, 8);
    }

    public ViewMyFragmentBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the eight ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewMyFragmentBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes third as gonggaoDetailRel, and the other slots follow the base
        // constructor's alphabetical parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (PageLoadingView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[2]
            );
        // Because the root is a public field here, its tag is cleared through that field before
        // setRootTag attaches this binding.
        this.gonggaoDetailRel.setTag(null);
        setRootTag(root);
        // Queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only tracked bit under the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the start value, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores every field change, which matches the local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that a bind pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
