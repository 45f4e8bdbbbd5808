/*
 * Links the face-scan layout to its binding. The static table assigns slots 1 to 5 to the views
 * that have ids, and mapBindings gathers them into a six-slot array with the root at 0. The
 * constructor passes each slot to its base-class field. A dirty flag marks a pending rebind, and
 * because nothing is bound, a rebind only clears it.
 */
package cn.syrarel.yxy.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.TitleView;

public class ActivityFaceScanBindingImpl extends ActivityFaceScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table order sets each view's slot: capture_preview is 1, title_view 2,
        // capture_crop_layout 3, face_scan_img 4 and scan_msg_textView 5.
        sViewsWithIds.put(R.id.capture_preview, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.capture_crop_layout, 3);
        sViewsWithIds.put(R.id.face_scan_img, 4);
        sViewsWithIds.put(R.id.scan_msg_textView, 5);
    }

    public ActivityFaceScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFaceScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, so the RelativeLayout root becomes captureContainter. The other
        // casts follow the table, for example bindings[1] is the SurfaceView preview.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (SurfaceView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TitleView) bindings[2]
            );
        // The root is captureContainter, so its layout tag is cleared after mapping, before the
        // binding is stored on the root and a first pass is queued.
        this.captureContainter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and requestRebind schedules executeBindings to clear it.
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
        // No variables are declared, so the value is not kept and true is returned for every id.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
