/*
 * Binds one list row that shows a class name and colors it by a checked flag, on a root
 * LinearLayout holding one TextView. Each setter stores its value in the superclass field, sets a
 * dirty bit (0x1 for checked, 0x2 for classes) and requests a rebind, while invalidateAll sets 0x4
 * to mean everything. executeBindings later takes and clears those bits under the object's lock.
 * It then updates only the view properties whose bits are set, so unchanged values are not written
 * to the TextView again.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.syrarel.yxy.R;

import services.activity.model.TeachingTeamClassDto;

public class ViewActivityClassListItemBindingImpl extends ViewActivityClassListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every read and write shown happens inside synchronized (this). The constructor's
     * invalidateAll overwrites the starting -1 before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    public ViewActivityClassListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The row has two bound views: slot 0 is the root layout and slot 1 is the name TextView.
        // With no id table, mapBindings finds both of them by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewActivityClassListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.classNameTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so later bind calls on that view can
        // find it.
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first rebind never sees an
        // unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, and 0x4 alone passes both the 0x5 test and the 0x6
            // test in executeBindings, so every property is applied again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 9 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
        if (3 == variableId) {
            setChecked((Boolean) variable);
        } else if (9 == variableId) {
            setClasses((TeachingTeamClassDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // ORing keeps bits set by earlier setters until executeBindings uses them, so two
            // setters called before one pass are both applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClasses(@Nullable TeachingTeamClassDto Classes) {
        this.mClasses = Classes;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // pass sets its bit again and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        TeachingTeamClassDto classes = mClasses;
        java.lang.String classesClassName = null;
        int checkedColor = 0;

        // 0x5 matches a checked change or a full invalidate. Example: after setChecked(true) alone
        // the flags are 0x1, so this branch picks main_color, while 0x1 & 0x6 is 0 and the text is
        // left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            // read checked
            boolean checkedValue = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x5L) != 0) {
                if (checkedValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // checked ? main_color : text_main
            checkedColor = getColorFromResource(classNameTextview, checkedValue ? R.color.main_color : R.color.text_main);
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // read (classes != null) ? classes.getClassName() : null
            classesClassName = ((classes) != (null)) ? classes.getClassName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.classNameTextview, classesClassName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.classNameTextview.setTextColor(checkedColor);
        }
    }
}
