/*
 * Fills one system-message list item from a SystemNotifyModel. setItem stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, reads title, content and canNextSetup from the item, and writes them to the name text, the
 * content text and the button's visibility. Bit 0x2 is the invalidate-all bit, so either bit in
 * mask 0x3 rewrites all three views. A null item leaves both texts null and hides the button.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.model.db.SystemNotifyModel;

public class MessageSysMessageitemBindingImpl extends MessageSysMessageitemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_time is found by ID; the views that receive bound values reach slots 1 to 3
        // through their layout tags, and those are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the flag to 2.
     */
    private long mDirtyFlags = -1;

    public MessageSysMessageitemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageSysMessageitemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.gotoLook.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvMessageName.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask that executeBindings tests, so this refreshes the
            // views even if no item was ever set.
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // 20 is the id this binding uses for the item variable, and it must match the id passed to
        // notifyPropertyChanged in setItem.
        if (20 == variableId) {
            setItem((SystemNotifyModel) variable);
        }
        else {
            // Any other id is refused and reported to the caller as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SystemNotifyModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records an item change; OR-ing it in keeps a pending invalidate-all bit set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 20, then schedules executeBindings instead of updating
        // the views right away.
        notifyPropertyChanged(20);
        super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setItem that arrives mid-bind
            // sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        SystemNotifyModel item = mItem;
        boolean itemCanNextSetup = false;
        int gotoLookVisibility = 0;

        // Either bit leads here; for example, flags of 0x2 after invalidateAll give 0x2 & 0x3 = 2,
        // so the item is read even when it has not changed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.canNextSetup
                    itemCanNextSetup = item.canNextSetup();
                    // read item.title
                    itemTitle = item.title;
                    // read item.content
                    itemContent = item.content;
                }
            // Records the chosen branch in the local copy of the flags: 0x8 when the item has a
            // next step, 0x4 when it does not.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCanNextSetup) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the button is shown only when the item has a next step
                gotoLookVisibility = ((itemCanNextSetup) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only gotoLook, tvContent and tvMessageName are written; tvTime keeps whatever text
            // it already has.
            this.gotoLook.setVisibility(gotoLookVisibility);
            TextViewBindingAdapter.setText(this.tvContent, itemContent);
            TextViewBindingAdapter.setText(this.tvMessageName, itemTitle);
        }
    }
}
