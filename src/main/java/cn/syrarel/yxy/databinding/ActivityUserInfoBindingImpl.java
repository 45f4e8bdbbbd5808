/*
 * Concrete user-info binding that maps 35 view ids plus the root into 36 slots and passes them to
 * the superclass constructor. It keeps a 64-bit dirty mask guarded by this object's lock. Bit 0x1
 * marks a change reported by the PersonModel and is set in onFieldChange; bit 0x2 marks a full
 * invalidation and is set in invalidateAll, which also requests a rebind. executeBindings writes
 * nothing to the views and only resets the mask, so hasPendingBindings turns false after each
 * rebind.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syrarel.yxy.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 35 must match the bindings[] indexes the private constructor reads;
        // slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.head_linear, 2);
        sViewsWithIds.put(R.id.head_tv1, 3);
        sViewsWithIds.put(R.id.head_tv2, 4);
        sViewsWithIds.put(R.id.img_userAvatar, 5);
        sViewsWithIds.put(R.id.tv_userName, 6);
        sViewsWithIds.put(R.id.layout_modifyPassword, 7);
        sViewsWithIds.put(R.id.linear_name, 8);
        sViewsWithIds.put(R.id.rep1, 9);
        sViewsWithIds.put(R.id.tv_realName, 10);
        sViewsWithIds.put(R.id.img1, 11);
        sViewsWithIds.put(R.id.linear_sex, 12);
        sViewsWithIds.put(R.id.rep2, 13);
        sViewsWithIds.put(R.id.tv_gender, 14);
        sViewsWithIds.put(R.id.img2, 15);
        sViewsWithIds.put(R.id.linear_phone, 16);
        sViewsWithIds.put(R.id.tv_phoneNum, 17);
        sViewsWithIds.put(R.id.img5, 18);
        sViewsWithIds.put(R.id.linear_email, 19);
        sViewsWithIds.put(R.id.rep4, 20);
        sViewsWithIds.put(R.id.tv_email, 21);
        sViewsWithIds.put(R.id.img4, 22);
        sViewsWithIds.put(R.id.rl_opencourse, 23);
        sViewsWithIds.put(R.id.tv_opencourse, 24);
        sViewsWithIds.put(R.id.ib_courses, 25);
        sViewsWithIds.put(R.id.view_line, 26);
        sViewsWithIds.put(R.id.tv_courselist, 27);
        sViewsWithIds.put(R.id.tv_single_register, 28);
        sViewsWithIds.put(R.id.layout_schoolName, 29);
        sViewsWithIds.put(R.id.tv_schoolName, 30);
        sViewsWithIds.put(R.id.layout_schoolNum, 31);
        sViewsWithIds.put(R.id.tv_schoolNum, 32);
        sViewsWithIds.put(R.id.bindAccountLayout, 33);
        sViewsWithIds.put(R.id.layout_otherAccount, 34);
        sViewsWithIds.put(R.id.tv_wechat_bind, 35);
    }

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: 35 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the one observed variable, the PersonModel at local
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.syrarel.yxy.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[26]
            );
        // The root from slot 0 became rlOutside, so its tag is cleared through that field; there
        // is no separate root field.
        this.rlOutside.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits; this narrows the mask to 0x2 and queues
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 29 is accepted. setVariable(29, model) calls setPersonModel and returns true,
        // while any other id returns false and changes nothing; a non-null value of another type
        // fails the cast with ClassCastException.
        if (29 == variableId) {
            setPersonModel((cn.syrarel.yxy.view.PersonInfoView.PersonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonModel(@Nullable cn.syrarel.yxy.view.PersonInfoView.PersonModel PersonModel) {
        // This only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mPersonModel = PersonModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the PersonModel; any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePersonModel((cn.syrarel.yxy.view.PersonInfoView.PersonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonModel(cn.syrarel.yxy.view.PersonInfoView.PersonModel PersonModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. For example, with the mask at 0x2 it becomes 0x3,
        // and true tells the base class the change needs a rebind; other field ids return false
        // and leave the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written from the model; the rebind just clears every dirty bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
