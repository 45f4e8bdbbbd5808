/*
 * Concrete binding for the member-sort layout, and the only one here that computes view state from
 * variables. setIsStu and setSort store their value, set a dirty bit (0x1 for isStu, 0x2 for
 * sort), notify observers and request a rebind; invalidateAll sets 0x4 to force everything.
 * executeBindings takes and clears the bits under the lock, then recomputes only what they cover:
 * isStu sets the visibility of both text views, and sort picks the text of sortText.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewClassMemberSortBindingImpl extends ViewClassMemberSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table. The library finds the three slots through the layout itself, and
        // the constructor then clears each view's tag with setTag(null).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewClassMemberSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewClassMemberSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.changeSort.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks that executeBindings tests (0x5 and 0x6), so this bit
                // alone makes every view property be recomputed.
                mDirtyFlags = 0x4L;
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
        // 19: isStu, 35: sort
        if (19 == variableId) {
            // The cast unboxes the Object, so a null or non-Boolean value throws instead of being
            // ignored; the sort branch behaves the same way with Integer.
            setIsStu((boolean) variable);
        }
        else if (35 == variableId) {
            setSort((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsStu(boolean IsStu) {
        this.mIsStu = IsStu;
        synchronized(this) {
            // The bit is set under the lock executeBindings uses to copy and clear the flags, so a
            // change made during a pass survives until the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setSort(int Sort) {
        this.mSort = Sort;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock lets setters run during this pass. Their bits
        // stay in mDirtyFlags for the rebind they request, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isStu = mIsStu;
        int sort = mSort;
        int isStuViewGONEViewVISIBLE = 0;
        java.lang.String sortTextString = null;
        boolean sortTextEqual0 = false;

        // Mask 0x5 means isStu or invalidate-all. For example, after only setSort(1) the flags are
        // 0x2, this test fails, and the views' visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isStu) {
                        // Bits 0x40 and 0x20 only mark which branch applies in the local copy of
                        // the flags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isStu ? View.GONE : View.VISIBLE
                isStuViewGONEViewVISIBLE = ((isStu) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 means sort or invalidate-all. Trace: setSort(0) leaves 0x2, sort == 0 is true,
        // and sortText gets R.string.student_list_sort_growth; any other value, such as 3, gets
        // R.string.student_list_sort_studentno.
        if ((dirtyFlags & 0x6L) != 0) {

                // read sort == 0
                sortTextEqual0 = (sort) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(sortTextEqual0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read sort == 0 ? @string/student_list_sort_growth : @string/student_list_sort_studentno
                sortTextString = sortText.getResources().getString(((sortTextEqual0) ? (R.string.student_list_sort_growth) : (R.string.student_list_sort_studentno)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // isStu true gives View.GONE for both views and false gives View.VISIBLE, so the two
            // views always share one visibility.
            this.changeSort.setVisibility(isStuViewGONEViewVISIBLE);
            this.sortText.setVisibility(isStuViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only sortText has its text set here; changeSort gets nothing from this method but
            // its visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortText, sortTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
