/*
 * Binds one selectable row to three variables: a checked flag that picks the class-name text
 * color, an isLast flag that shows or hides the bottom line, and a Classes object that supplies
 * the name, the year and whether the year area or the plain line is shown. Each setter stores its
 * value, ORs its own bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later copies and clears the flags in one locked step, then rewrites only the
 * views whose inputs changed. Bits 0x1, 0x2 and 0x4 belong to checked, isLast and classes, and 0x8
 * is the refresh-everything bit from invalidateAll.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;

public class ClassActivitySelectItemLayoutBindingImpl extends ClassActivitySelectItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because every view of this row is found through its binding tag,
        // with no included layouts and no views located by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ClassActivitySelectItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-slot array: slot 0 is the root LinearLayout and
        // slots 1 to 5 are the five child views handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClassActivitySelectItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is watched, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags used to locate the views are cleared once the array is filled, and setRootTag
        // then stores this binding on the root.
        this.bottomLine.setTag(null);
        this.classNameTextview.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yearRela.setTag(null);
        this.yearTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here: 0x8 is part of every mask tested in
                // executeBindings (0x9, 0xa, 0xc), so all three view groups refresh on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 18 and 9 route to the matching setter, and any other id returns false without
        // touching a field. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 3: checked
        if (3 == variableId) {
            setChecked((Boolean) variable);
        }
        // 18: isLast
        else if (18 == variableId) {
            setIsLast((Boolean) variable);
        }
        // 9: classes
        else if (9 == variableId) {
            setClasses((Classes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // The field itself is written outside the lock and only the flag update is synchronized;
        // notifyPropertyChanged then tells listeners of this binding that id 3 changed.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setClasses(@Nullable Classes Classes) {
        this.mClasses = Classes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Reading and zeroing the flags in one synchronized block means a setter that runs during
        // this pass sets its bit for the following pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Checked = mChecked;
        boolean isChecked = false;
        java.lang.Boolean IsLast = mIsLast;
        boolean isIsLast = false;
        java.lang.String classesClassName = null;
        int classesShowYearViewVISIBLEViewGONE = 0;
        java.lang.String classesYear = null;
        boolean classesShowYear = false;
        int classesShowYearViewGONEViewVISIBLE = 0;
        int checkedMainColorTextMain = 0;
        int IsLastViewVISIBLEViewGONE = 0;

        // Mask 0xc is the classes bit 0x4 plus the all bit 0x8. With mClasses null, name and year
        // stay null and showYear stays false, so both texts are cleared, the year area is GONE and
        // the line is VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
                if (mClasses != null) {
                    // read classes.className
                    classesClassName = mClasses.getClassName();
                    // read classes.showYear
                    classesShowYear = mClasses.isShowYear();
                    // read classes.year
                    classesYear = mClasses.getYear();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // The two visibilities are always opposite: showYear true gives yearRela VISIBLE
                // and line GONE, and false gives the reverse.
                if(classesShowYear) {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


                // read classes.showYear ? View.VISIBLE : View.GONE
                classesShowYearViewVISIBLEViewGONE = ((classesShowYear) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read classes.showYear ? View.GONE : View.VISIBLE
                classesShowYearViewGONEViewVISIBLE = ((classesShowYear) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null checked value colors the
                // name with text_main rather than main_color.
                isChecked = ViewDataBinding.safeUnbox(Checked);
            if((dirtyFlags & 0x9L) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read checked ? @color/main_color : @color/text_main
                checkedMainColorTextMain = ((isChecked) ? (getColorFromResource(classNameTextview, R.color.main_color)) : (getColorFromResource(classNameTextview, R.color.text_main)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // A null isLast likewise becomes false, which hides the bottom line with GONE.
                isIsLast = ViewDataBinding.safeUnbox(IsLast);
            if((dirtyFlags & 0xaL) != 0) {
                if(isIsLast) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read isLast ? View.VISIBLE : View.GONE
                IsLastViewVISIBLEViewGONE = ((isIsLast) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Values are computed first and applied afterwards under the same masks; for example,
        // setChecked alone sets only 0x1, so only the text color is rewritten and the texts and
        // lines are left as they are.
        if ((dirtyFlags & 0xaL) != 0) {

            this.bottomLine.setVisibility(IsLastViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.classNameTextview, classesClassName);
            this.line.setVisibility(classesShowYearViewGONEViewVISIBLE);
            this.yearRela.setVisibility(classesShowYearViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.yearTv, classesYear);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.classNameTextview.setTextColor(checkedMainColorTextMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
