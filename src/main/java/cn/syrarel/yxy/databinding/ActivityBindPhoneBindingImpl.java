/*
 * Concrete binding for activity_bind_phone: it fills a 17-slot array with the root and sixteen
 * id-bearing views, then passes the children to the base constructor by position. A single dirty
 * flag drives the rebind cycle. invalidateAll sets it and requests a pass, and executeBindings
 * clears it, since no variables or observable fields are bound.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syrarel.yxy.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot the constructor reads back. For example, R.id.et_phoneNum maps to
        // 5, so bindings[5] becomes etPhoneNum, and R.id.tv_phoneLine maps to 3, which becomes
        // tvPhoneLine.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tv_phoneLocation, 2);
        sViewsWithIds.put(R.id.tv_phoneLine, 3);
        sViewsWithIds.put(R.id.img_clearPhone, 4);
        sViewsWithIds.put(R.id.et_phoneNum, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.tv_phoneMsg, 7);
        sViewsWithIds.put(R.id.imgCode, 8);
        sViewsWithIds.put(R.id.img_clearImgCode, 9);
        sViewsWithIds.put(R.id.et_imgCode, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.btn_getVerifyCode, 12);
        sViewsWithIds.put(R.id.img_clearSmsCode, 13);
        sViewsWithIds.put(R.id.et_smsCode, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.tv_pwdMsg, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots means the 16 id-mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order. For example, the three EditTexts come from slots 10,
        // 5 and 14, for etImgCode, etPhoneNum and etSmsCode.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (cn.syrarel.yxy.view.GenericHeaderView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the monitor that hasPendingBindings and
                // executeBindings also hold while reading or resetting it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only resets the flag; hasPendingBindings then stays
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
