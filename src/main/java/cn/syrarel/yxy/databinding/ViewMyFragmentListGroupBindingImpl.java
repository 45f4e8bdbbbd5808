/*
 * Builds the view_my_fragment_list_group binding by finding its fifteen identified views once,
 * with no data bound. mapBindings walks the root into a sixteen-slot array using the static id
 * table. The private constructor casts each slot to the type its field needs, passes it up and
 * keeps slot 0 as the root LinearLayout. Afterwards the root is tagged with this binding and the
 * single dirty flag is set. That schedules an executeBindings pass, which only clears the flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewMyFragmentListGroupBindingImpl extends ViewMyFragmentListGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the same field-name order as the super constructor's parameters, so slot k
        // always feeds the k-th view argument.
        sViewsWithIds.put(R.id.activity_lin, 1);
        sViewsWithIds.put(R.id.activity_size, 2);
        sViewsWithIds.put(R.id.all_lin, 3);
        sViewsWithIds.put(R.id.close_btn_text_book, 4);
        sViewsWithIds.put(R.id.close_btn_weike, 5);
        sViewsWithIds.put(R.id.listview_activity, 6);
        sViewsWithIds.put(R.id.listview_text_book, 7);
        sViewsWithIds.put(R.id.listview_weike, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.remind_view, 10);
        sViewsWithIds.put(R.id.textbook_lin, 11);
        sViewsWithIds.put(R.id.title_activity, 12);
        sViewsWithIds.put(R.id.title_text_book, 13);
        sViewsWithIds.put(R.id.title_weike, 14);
        sViewsWithIds.put(R.id.weike_lin, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMyFragmentListGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are sixteen slots: the 15 ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewMyFragmentListGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 10 are cast to PageLoadingView and RemindView; if the layout declared
        // another class at loading_view or remind_view, this line throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ListView) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (android.widget.ListView) bindings[8]
            , (cn.mivatro.uilib.view.PageLoadingView) bindings[9]
            , (cn.syrarel.yxy.view.RemindView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The root must be a LinearLayout. Its id is not in the table; mapBindings puts it in slot
        // 0 as the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag defined, so invalidating means setting just that bit.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; nothing is rebound during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock the writers use, so a flag set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no layout variables, the id is ignored and true is returned for every call.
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
            // After this, hasPendingBindings returns false until invalidateAll runs again.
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
