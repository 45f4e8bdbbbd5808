/*
 * Builds the settings-notification binding by letting mapBindings collect nine views into a
 * bindings array, slot 0 being the LinearLayout root and slots 1 to 8 the ids listed in
 * sViewsWithIds. The private constructor casts each slot into the matching base-class field. There
 * are no variables, so after construction the dirty mask holds at most the single bit set by
 * invalidateAll, and executeBindings merely clears it.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syrarel.yxy.R;

public class ViewSettingNotifyBindingImpl extends ViewSettingNotifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor, for example
        // R.id.sound_toggle_button at 6 becomes soundToggleButton through bindings[6].
        sViewsWithIds.put(R.id.rl_switch_notification, 1);
        sViewsWithIds.put(R.id.textview1, 2);
        sViewsWithIds.put(R.id.notification_toggle_button, 3);
        sViewsWithIds.put(R.id.rl_switch_sound, 4);
        sViewsWithIds.put(R.id.textview2, 5);
        sViewsWithIds.put(R.id.sound_toggle_button, 6);
        sViewsWithIds.put(R.id.rl_switch_vibrate, 7);
        sViewsWithIds.put(R.id.vibrate_toggle_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSettingNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids above, so slot 8 is the last index the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSettingNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ToggleButton) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root reached slot 0 through mapBindings, so its tag is cleared before setRootTag
        // stores the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x1; no other bit has a meaning in this
                // class.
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
        // No variables exist, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask under the lock is all a pass does; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
