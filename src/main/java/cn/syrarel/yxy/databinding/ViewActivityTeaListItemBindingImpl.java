/*
 * Binds one list row that shows a tea entry. The row's text view takes its text from the bound tea
 * object's name and its color from the checked flag. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits and updates only the view properties whose inputs changed. The constructor
 * maps the inflated views, passes the text view to the base class and calls invalidateAll, so the
 * first pass binds everything.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ViewActivityTeaListItemBindingImpl extends ViewActivityTeaListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewActivityTeaListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the text
        // view given to the base constructor. With no id table, views are located through their
        // layout tags only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewActivityTeaListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag the view carried for mapping, so that tag no longer marks it once the
        // binding owns the view.
        this.classNameTextview.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks tested in executeBindings (0x5 and 0x6), so the
                // next pass recomputes both the text and the color.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setTea((services.activity.model.TeachingTeamTeaDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable matches, then requests the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTea(@Nullable services.activity.model.TeachingTeamTeaDto Tea) {
        this.mTea = Tea;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags inside the lock. A setter that runs while the views are
        // being updated then leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        int classNameTextviewAndroidColorColorJavaLangObjectNull = 0;
        java.lang.String teaName = null;
        services.activity.model.TeachingTeamTeaDto tea = mTea;

        // safeUnbox turns a null checked into false, which picks text_main. Example: after only
        // setChecked, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so the color is recomputed, while
        // 0x1 & 0x6 is zero, so the text stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read checked
                    boolean checkedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(checked);
                if((dirtyFlags & 0x5L) != 0) {
                    if(checkedSafeUnbox) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read checked ? @color/main_color : @color/text_main
                    classNameTextviewAndroidColorColorJavaLangObjectNull = checkedSafeUnbox ? getColorFromResource(classNameTextview, R.color.main_color) : getColorFromResource(classNameTextview, R.color.text_main);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // A null tea leaves teaName null, and that null is what the text view is given.
                if (tea != null) {
                    // read tea.name
                    teaName = tea.getName();
                }
        }
        // Runs on the tea bit 0x2 or the full-invalidation bit 0x4, the same mask that guarded
        // reading the name.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextview, teaName);
        }
        // Applies the color computed under the matching 0x5 mask; otherwise the local would still
        // hold 0 and must not be used.
        if ((dirtyFlags & 0x5L) != 0) {

            this.classNameTextview.setTextColor(classNameTextviewAndroidColorColorJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): tea
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(checked) is false
        flag 4 (0x10L): safeUnbox(checked) is true
    flag mapping end*/
}
