/*
 * Concrete binding for activity_person_tel that writes the account's phone number into tvPhone.
 * Two dirty bits share one field: setAccount sets 0x1 and invalidateAll sets 0x2. executeBindings
 * copies and clears them under the lock. If either bit was set, it reads the phone through
 * account.getUser() and passes it to the text adapter, and setVariable is the generic route into
 * setAccount.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syrarel.yxy.R;

public class ActivityPersonTelBindingImpl extends ActivityPersonTelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.btn_change_tel, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonTelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 plus the three views that carry ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPersonTelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (cn.syrarel.yxy.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit is kept apart from the account bit 0x1, yet both fall
                // inside the 0x3 mask that executeBindings checks.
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
        // Only id 1 is handled, the same id setAccount announces; a non-Account object here fails
        // the cast with ClassCastException.
        if (1 == variableId) {
            setAccount((services.core.Account) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable services.core.Account account) {
        this.mAccount = account;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as 0x2 from construction, so no earlier
            // request is lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are told first, then requestRebind schedules the pass that
        // updates tvPhone.
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        services.core.Account account = mAccount;
        String telphone = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null account or a null user leaves telphone null instead of throwing; for example,
            // dirty 0x1 with an account whose user is null hands null to the text adapter.
            if (account != null && account.getUser() != null) {
                telphone = account.getUser().getTelphone();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, telphone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
