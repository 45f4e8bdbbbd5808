/*
 * Binds the course-detail layout to typed view fields and tracks whether a rebind is due. The
 * public constructor has mapBindings collect the root and four id-tagged views into an array, and
 * the private constructor casts each slot into the fields of the base class. After that,
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag field under the
 * instance lock. This binding sets no variables and observes no fields, so a bind pass only clears
 * that flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.pulltorefresh.library.PullToRefreshScrollView;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

public class ViewMyCourseDetailBindingImpl extends ViewMyCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot in the array that mapBindings returns; slot 0 is the
        // root, so these four ids fill slots 1 to 4.
        sViewsWithIds.put(R.id.course_detail_scollview, 1);
        sViewsWithIds.put(R.id.course_dateEnd_layout, 2);
        sViewsWithIds.put(R.id.coursedetail_listview, 3);
        sViewsWithIds.put(R.id.title_view, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewMyCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root in slot 0 plus the four ids above; a smaller count would leave no
        // slot for title_view at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMyCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches onFieldChange ignoring every change. The casts
        // follow the base constructor's parameter order, not slot order, so slot 2 comes first as
        // the TopRemindView.
        super(bindingComponent, root, 0
            , (TopRemindView) bindings[2]
            , (PullToRefreshScrollView) bindings[1]
            , (ListView) bindings[3]
            , (TitleView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's own tag so that setRootTag can then attach this binding to root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used, because this binding has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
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
            // Clearing the flag is the whole bind pass, and hasPendingBindings then reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
