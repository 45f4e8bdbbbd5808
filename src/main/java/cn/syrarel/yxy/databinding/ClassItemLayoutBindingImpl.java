/*
 * Concrete binding for class_item_layout that copies a ClassItemInfoDTO into three TextViews.
 * Pending work is tracked in the mDirtyFlags bitmask: setClassInfo ORs in bit 0x1, and
 * invalidateAll sets the mask to 0x2. executeBindings takes and clears the mask under the same
 * lock, then redraws the texts when either bit was set. Both setters end with requestRebind, so
 * the views change later on the runtime's schedule, not inside the setter. The status TextView is
 * only found by id and is never written here.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class ClassItemLayoutBindingImpl extends ClassItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 of the bindings array receives the view with id class_status_textview. The
        // mapBindings call fills the other slots from the layout's bound views, with the root in
        // slot 0.
        sViewsWithIds.put(R.id.class_status_textview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ClassItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a five-slot array. Its slot order
        // decides which view each constructor argument receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ClassItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tag clearing covers the three bound TextViews and the root. classStatusTextview, found
        // by id, is left as it is.
        this.className.setTag(null);
        this.classCode.setTag(null);
        this.stuNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so a later lookup from that view can
        // return it.
        setRootTag(root);
        // Called last so the first executeBindings sees every view assigned. It also replaces the
        // all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 bit is dropped. That loses nothing,
                // because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same id this class passes to notifyPropertyChanged. Any other id returns false,
        // telling the caller the variable was not accepted.
        if (6 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type arrives
            // under id 6.
            setClassInfo((cn.syrarel.yxy.dto.ClassItemInfoDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassInfo(@Nullable cn.syrarel.yxy.dto.ClassItemInfoDTO classInfo) {
        this.mClassInfo = classInfo;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits can be set before the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind request, so observers see the new value while
        // the views update later.
        notifyPropertyChanged(6);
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
            // Snapshot and reset happen together under the lock. A setClassInfo that runs after
            // this point sets a fresh bit and triggers another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.syrarel.yxy.dto.ClassItemInfoDTO classInfo = mClassInfo;

        // Mask 0x3 covers both the variable bit and the invalidateAll bit. For example, dirtyFlags
        // of 0x1, 0x2 or 0x3 all refresh the texts, while 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String classInfoClassName = null;
            java.lang.String classInfoClassCode = null;
            java.lang.String stringValueOfStudentNumber = null;
            // With a null classInfo all three strings stay null, so the TextViews are cleared
            // rather than left showing old data.
            if (classInfo != null) {
                // read classInfo.className
                classInfoClassName = classInfo.getClassName();
                // read classInfo.classCode
                classInfoClassCode = classInfo.getClassCode();
                // read String.valueOf(classInfo.studentNumber)
                stringValueOfStudentNumber = java.lang.String.valueOf(classInfo.getStudentNumber());
            }
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.className, classInfoClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classCode, classInfoClassCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stuNum, stringValueOfStudentNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
