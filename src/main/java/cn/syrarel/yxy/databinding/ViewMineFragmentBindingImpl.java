/*
 * Builds a ViewMineFragmentBinding from an inflated view_mine_fragment tree and keeps
 * usernameTextview in step with the model's user name. Twelve ids go to slots 1 to 12, with the
 * root LinearLayout at 0. Two dirty bits drive rebinding. Bit 0x1 is set when setMineModel
 * replaces the model or onFieldChange reports a change, and bit 0x2 is set by invalidateAll.
 * executeBindings takes both bits under the lock and, if either is set, writes the user name text,
 * using null when there is no model.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syrarel.yxy.R;

public class ViewMineFragmentBindingImpl extends ViewMineFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // header_imageview goes to slot 1, which the constructor passes on as headerImageview.
        sViewsWithIds.put(R.id.header_imageview, 1);
        sViewsWithIds.put(R.id.username_textview, 2);
        sViewsWithIds.put(R.id.tv_user_mode, 3);
        sViewsWithIds.put(R.id.btn_roleSwitch_student, 4);
        sViewsWithIds.put(R.id.btn_roleSwitch_teacher, 5);
        sViewsWithIds.put(R.id.apps_view, 6);
        sViewsWithIds.put(R.id.mine_account_manager, 7);
        sViewsWithIds.put(R.id.mine_resource, 8);
        sViewsWithIds.put(R.id.mine_message, 9);
        sViewsWithIds.put(R.id.mine_setting, 10);
        sViewsWithIds.put(R.id.mine_serviceLink, 11);
        sViewsWithIds.put(R.id.quit, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the twelve mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setMineModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (cn.mivatro.uilib.AppsView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (cn.mivatro.uilib.common.LinearLayoutItemView) bindings[7]
            , (cn.mivatro.uilib.common.LinearLayoutItemView) bindings[9]
            , (cn.mivatro.uilib.common.LinearLayoutItemView) bindings[8]
            , (cn.mivatro.uilib.common.LinearLayoutItemView) bindings[11]
            , (cn.mivatro.uilib.common.LinearLayoutItemView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets bit 0x2, so the first pass writes the user name text even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites any pending 0x1; nothing is lost, because executeBindings acts
                // the same on either bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 is sent to setMineModel and is also the id used in notifyPropertyChanged. Any
        // other id returns false, telling the caller it was not taken. A value of the wrong type
        // throws ClassCastException at the cast.
        if (27 == variableId) {
            setMineModel((cn.syrarel.yxy.view.MineFragmentView.MineFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMineModel(@Nullable cn.syrarel.yxy.view.MineFragmentView.MineFragmentModel mineModel) {
        // Puts the model in slot 0, replacing whatever was registered there, so changes it reports
        // come back through onFieldChange with localFieldId 0.
        updateRegistration(0, mineModel);
        this.mMineModel = mineModel;
        synchronized(this) {
            // ORs in 0x1, so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's listeners that property 27 changed; the rebind is requested
        // afterwards.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, and returning true marks the change as relevant to
        // this binding.
        if (localFieldId == 0) {
            // any property of the model: rebind what shows it
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.syrarel.yxy.view.MineFragmentView.MineFragmentModel mineModel = mMineModel;
        String userName = null;
        // For example, the flags are 0x1 after setMineModel and 0x2 after invalidateAll. Both 0x1
        // & 0x3 and 0x2 & 0x3 are nonzero, so the text is rewritten in either case.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, userName stays null and the text view is given null.
            if (mineModel != null) {
                userName = mineModel.getUserName();
            }
            // The adapter writes the value to usernameTextview, which is the only view this
            // binding updates from data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextview, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
