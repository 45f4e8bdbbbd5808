/*
 * Binds the system message activity layout, whose root LinearLayout holds a title view and a
 * system message view. mapBindings fills a three-slot array, with the root in slot 0 and the two
 * children in the slots given by the ID table. The private constructor hands the children to the
 * base class and keeps the root itself. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty flag.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.message.view.SystemMessageView;
import cn.syrarel.yxy.widget.TitleView;

public class MessageSysActivityBindingImpl extends MessageSysActivityBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indexes the private constructor reads: title_view at 1
        // and system_message_view at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.system_message_view, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public MessageSysActivityBindingImpl(DataBindingComponent component, View root) {
        // Size 3 is the root slot plus the highest child slot, 2.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageSysActivityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (SystemMessageView) bindings[2]
            , (TitleView) bindings[1]
            );
        // The root is kept here rather than in the base class, which has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        
        // Accepts any id without storing anything, since there is no variable to set.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
