/*
 * Binds the views of a textbook-chapter item layout to typed fields but puts no data into them.
 * The static table gives each view with an id a slot from 1 to 14. mapBindings fills a 15-slot
 * array whose slot 0 is the root RelativeLayout, and the private constructor hands those slots to
 * the superclass. The dirty mask is the only state: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package cn.syrarel.yxy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.syrarel.yxy.R;

public class ActivityTextBookChapterItemBindingImpl extends ActivityTextBookChapterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the bindings[] indexes the private constructor reads; slot
        // 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativelayoutthis1, 1);
        sViewsWithIds.put(R.id.plan_text, 2);
        sViewsWithIds.put(R.id.lesson_title, 3);
        sViewsWithIds.put(R.id.viewthis1, 4);
        sViewsWithIds.put(R.id.linear_one, 5);
        sViewsWithIds.put(R.id.progress_imageview, 6);
        sViewsWithIds.put(R.id.progressbar_view_progress, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.linear_two, 9);
        sViewsWithIds.put(R.id.sum_stytime, 10);
        sViewsWithIds.put(R.id.score_textview, 11);
        sViewsWithIds.put(R.id.download_btn, 12);
        sViewsWithIds.put(R.id.download_img, 13);
        sViewsWithIds.put(R.id.download_tv, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public ActivityTextBookChapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: 14 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTextBookChapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (cn.syrarel.yxy.widget.AnimationProgressView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the root view; its tag is cleared here, and setRootTag then ties this binding
        // to the root.
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting mask becomes just 0x1
        // and a first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables: nothing is stored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever asks for a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only clears the mask.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
