/*
 * Implements the resource-type row binding by tracking changed inputs in a bit mask, mDirtyFlags,
 * and applying only the affected view updates when executeBindings runs. setType, setChecked and
 * setVariable write a field, set its bit under the object lock and request a rebind; invalidateAll
 * sets the bit that forces every update. executeBindings takes and clears the mask under the same
 * lock. It then sets typeName's text from the type's name resource and its text color from the
 * checked state.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewResourceTypeListItemBindingImpl extends ViewResourceTypeListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewResourceTypeListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the RelativeLayout root and index 1 the typeName TextView,
        // and sViewsWithIds is null because no further view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewResourceTypeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeName.setTag(null);
        // Stores this binding on the root view so a later bind of the same root returns it.
        setRootTag(root);
        // Sets bit 0x4 so the first pass writes both text and color even if no variable was ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by 0x4, which both masks used in
                // executeBindings, 0x5 and 0x6, include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 from invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 43 is the one setType also reports through notifyPropertyChanged, id 3 the one
        // setChecked reports; any other id returns false without storing anything.
        if (43 == variableId) {
            setType((cn.syrarel.yxy.fragment.recourse.view.ResourceTypeContentView.ResourceType) variable);
        }
        else if (3 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable cn.syrarel.yxy.fragment.recourse.view.ResourceTypeContentView.ResourceType Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 selects only the text update: in executeBindings it matches mask 0x5 but not
            // 0x6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6 only, so changing checked recolors the text without setting
            // it again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during this pass sets a fresh
            // bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.syrarel.yxy.fragment.recourse.view.ResourceTypeContentView.ResourceType type = mType;
        int typeNameTextColorColorJavaLangObjectNull = 0;
        int typeNameInt0 = 0;
        java.lang.Boolean checked = mChecked;

        // Example: after setType alone the mask is 0x1, 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only setText runs; after invalidateAll it is 0x4 and both branches run.
        if ((dirtyFlags & 0x5L) != 0) {


                // getName() yields an int that is later given to setText(int), so it is a string
                // resource id rather than text.
                if (type != null) {
                    // read type.name
                    typeNameInt0 = type.getName();
                }
        }
        // safeUnbox turns a null checked into false, so an unset checked state gets the text_main
        // color and true gets main_color.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read checked
                    boolean checkedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(checked);
                if((dirtyFlags & 0x6L) != 0) {
                    if(checkedSafeUnbox) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read checked ? @color/main_color : @color/text_main
                    typeNameTextColorColorJavaLangObjectNull = checkedSafeUnbox ? getColorFromResource(typeName, R.color.main_color) : getColorFromResource(typeName, R.color.text_main);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the resource id read in the first 0x5 branch, so both checks must keep the same
            // mask.
            this.typeName.setText(typeNameInt0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applies the color chosen in the 0x6 branch, which getColorFromResource resolved
            // through typeName.
            this.typeName.setTextColor(typeNameTextColorColorJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(checked) is false
        flag 4 (0x10L): safeUnbox(checked) is true
    flag mapping end*/
}
