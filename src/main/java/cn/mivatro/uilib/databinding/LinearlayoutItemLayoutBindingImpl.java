/*
 * Copies the title into the title view and a positive unread count into a second text view for
 * linearlayout_item_layout. Each setter stores its value, sets a bit in mDirtyFlags under the
 * object's lock, notifies listeners and requests a rebind. executeBindings then takes and clears
 * the bits and updates only the views whose bit, or the invalidate-all bit, is set. The bits are
 * 0x1 for the title, 0x2 for the count and 0x4 for everything.
 */
package cn.mivatro.uilib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.mivatro.uilib.BR;
import cn.mivatro.uilib.R;

public class LinearlayoutItemLayoutBindingImpl extends LinearlayoutItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.icon, 2);
        // Slots 0, 3 and 4 are absent from this table, yet the constructor reads them as the root
        // and the two text views that carry expressions.
        sViewsWithIds.put(R.id.right_text, 5);
        sViewsWithIds.put(R.id.right_icon, 6);
        sViewsWithIds.put(R.id.download_wifi, 7);
        sViewsWithIds.put(R.id.bottom_line, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Every bit is set at first, but invalidateAll in the constructor replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;

    public LinearlayoutItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LinearlayoutItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.title.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write both views even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Dispatches by BR id; an unknown id returns false and changes nothing, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.unReadMessageNumber == variableId) {
            setUnReadMessageNumber((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setTitle("A") sets 0x1. On the next pass 0x1 & 0x5 is nonzero, so "A" is written,
     * while 0x1 & 0x6 is 0, so the count view is skipped.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Example: setUnReadMessageNumber(0) sets 0x2. 0x2 & 0x5 is 0, so the title is left alone; 0x2
     * & 0x6 is nonzero, and since 0 > 0 is false, the count text is set to null.
     */
    public void setUnReadMessageNumber(@Nullable Integer UnReadMessageNumber) {
        this.mUnReadMessageNumber = UnReadMessageNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.unReadMessageNumber);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs after this point
        // sets its bit again and is handled in the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        Integer unReadMessageNumber = mUnReadMessageNumber;
        if ((dirtyFlags & 0x5L) != 0) {
            // title
            TextViewBindingAdapter.setText(this.title, title);
        }
        // The null check runs before the unboxing comparison, so null never throws; 12 shows as
        // "12", while null, 0 or -3 clears the text.
        if ((dirtyFlags & 0x6L) != 0) {
            // unReadMessageNumber != null && unReadMessageNumber > 0 ? String.valueOf(unReadMessageNumber) : null
            TextViewBindingAdapter.setText(this.mboundView4, unReadMessageNumber != null && unReadMessageNumber > 0 ? String.valueOf(unReadMessageNumber) : null);
        }
    }
}
