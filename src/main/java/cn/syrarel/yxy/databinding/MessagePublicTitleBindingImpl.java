/*
 * Binds the public title bar layout, whose root is a RelativeLayout holding two image buttons and
 * two text views. The constructor has mapBindings collect five views, with the root in slot 0 and
 * the children in the slots from the ID table, then passes them to the base class in its parameter
 * order. Nothing is data-bound, so the dirty flag is the only state: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without touching
 * any view.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;

public class MessagePublicTitleBindingImpl extends MessagePublicTitleBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its slot in the bindings array; slot 0 holds the root layout,
        // so child numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_leftview, 1);
        sViewsWithIds.put(R.id.tv_midtext, 2);
        sViewsWithIds.put(R.id.ib_rightview, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1;

    public MessagePublicTitleBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private MessagePublicTitleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slots 1 and 3
        // are the image buttons, slot 0 is the root, and slots 4 and 2 are the text views.
        super(component, root, 0

                , (ImageButton) bindings[1]
                , (ImageButton) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );


        // publicTopTitle is the root here, so its tag is cleared just before setRootTag links this
        // binding to the root.
        this.publicTopTitle.setTag(null);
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
        
        // Returns true for every id and stores nothing, since the layout declares no variables.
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
