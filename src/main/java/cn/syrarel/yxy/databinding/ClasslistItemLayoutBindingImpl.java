/*
 * Turns one Classes value into the text and visibility of a class-list row. setClasses stores the
 * value, ORs bit 0x1 into mDirtyFlags under the instance lock, notifies property id 9 and requests
 * a rebind. executeBindings takes and clears the flags, reads code, name, student count, year and
 * showYear, and writes them to five views. invalidateAll sets 0x2, which the same 0x3 guard
 * accepts, so the constructor's call fills the row once even before any value is set.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ClasslistItemLayoutBindingImpl extends ClasslistItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // class_status_textview is located by id into slot 6 and has no bound expression, so
        // nothing here sets its text or tag.
        sViewsWithIds.put(R.id.class_status_textview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ClasslistItemLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, tagged bound views at 1 to 5 and the id-located status view
        // at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClasslistItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0 and an onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.classCode.setTag(null);
        this.classNameTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stuNum.setTag(null);
        this.yearRela.setTag(null);
        this.yearTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 guard, so invalidation alone refreshes every bound view.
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

    /**
     * Only id 9 is handled, the same id setClasses notifies; a value that is not Classes or null
     * throws ClassCastException on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setClasses((cn.syrarel.table.Classes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClasses(@Nullable cn.syrarel.table.Classes Classes) {
        // The field is assigned before the flag, so a pass started by requestRebind reads the new
        // value.
        this.mClasses = Classes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copies and zeroes the flags atomically; a setClasses call arriving during the pass marks
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfStudents = null;
        int androidxDatabindingViewDataBindingSafeUnboxVisibleGONEAndroidxDatabindingViewDataBindingSafeUnboxVisibleVISIBLERelaVisible = 0;
        java.lang.String classesClassName = null;
        boolean classesShowYear = false;
        int classesStudents = 0;
        java.lang.String classesYear = null;
        java.lang.String classesCode = null;
        cn.syrarel.table.Classes classes = mClasses;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null classes every string stays null, students stays 0 and showYear stays
                // false.
                if (classes != null) {
                    // read classes.year
                    classesYear = classes.getYear();
                    // read classes.students
                    classesStudents = classes.getStudents();
                    // read classes.showYear
                    classesShowYear = classes.isShowYear();
                    // read classes.code
                    classesCode = classes.getCode();
                    // read classes.className
                    classesClassName = classes.getClassName();
                }

                    if ((dirtyFlags & 0x3L) != 0) {
                        if (classesShowYear) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }

                // read String.valueOf(classes.students)
                stringValueOfStudents = java.lang.String.valueOf(classesStudents);
                // read classes.showYear ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxVisibleGONEAndroidxDatabindingViewDataBindingSafeUnboxVisibleVISIBLERelaVisible = classesShowYear ? android.view.View.VISIBLE : android.view.View.GONE;

        }
        // All five writes share one guard because they all derive from the single Classes value.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classCode, classesCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTextview, classesClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stuNum, stringValueOfStudents);
            this.yearRela.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVisibleGONEAndroidxDatabindingViewDataBindingSafeUnboxVisibleVISIBLERelaVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTv, classesYear);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classes
        flag 1 (0x2L): null
        flag 2 (0x4L): classes.showYear ? View.VISIBLE : View.GONE
        flag 3 (0x8L): classes.showYear ? View.VISIBLE : View.GONE
    flag mapping end*/
}
