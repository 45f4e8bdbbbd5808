/*
 * Binds the my-message activity layout, whose root is a LinearLayout. mapBindings collects twelve
 * views, the root in slot 0 and eleven children in slots 1 to 11 from the ID table. The private
 * constructor reorders them into the base class's parameter order and keeps the root in
 * mboundView0. With no variables or observable fields, invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear one dirty flag, and no view is changed after
 * construction.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class MyMessageActivityBindingImpl extends MyMessageActivityBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order; for example, chat_rela is slot 5 and fragment_content is slot
        // 11, and the constructor passes them as the first and fifth base arguments.
        sViewsWithIds.put(R.id.left_button_rela, 1);
        sViewsWithIds.put(R.id.left_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.chat_rela, 5);
        sViewsWithIds.put(R.id.chat_text, 6);
        sViewsWithIds.put(R.id.contact_rela, 7);
        sViewsWithIds.put(R.id.contact_text, 8);
        sViewsWithIds.put(R.id.right_button_rela, 9);
        sViewsWithIds.put(R.id.right_text, 10);
        sViewsWithIds.put(R.id.fragment_content, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public MyMessageActivityBindingImpl(DataBindingComponent component, View root) {
        // 12 is one root slot plus the highest child slot, 11.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }
    private MyMessageActivityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or a ClassCastException
        // is thrown here.
        super(component, root, 0
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[4]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Leaves the flag at 1, so hasPendingBindings reports true until the first
        // executeBindings.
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
        
        // Returns true for every id and stores nothing, since no variable exists to set.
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
