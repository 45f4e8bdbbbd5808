/*
 * Binds the chapter_detail_progress_view layout: the constructor maps a root LinearLayout and five
 * TextViews into fields by slot index. The layout declares no variables. setVariable reports
 * success for any id without storing anything, and executeBindings only resets the dirty flags, so
 * the text views are filled by outside code through the public fields. Every static inflate and
 * bind overload ends in the constructor after bind checks the root's layout tag.
 */
package cn.syrarel.yxy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrarel.yxy.R;

public class ChapterDetailProgressViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, giving the 6
        // slots the constructor requests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_progress, 1);
        sViewsWithIds.put(R.id.percent_mark, 2);
        sViewsWithIds.put(R.id.course_time, 3);
        sViewsWithIds.put(R.id.course_score, 4);
        sViewsWithIds.put(R.id.minute_mark, 5);
    }
    // views
    @NonNull
    public final TextView courseProgress;
    @NonNull
    public final TextView courseScore;
    @NonNull
    public final TextView courseTime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView minuteMark;
    @NonNull
    public final TextView percentMark;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChapterDetailProgressViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.courseProgress = (TextView) bindings[1];
        this.courseScore = (TextView) bindings[4];
        this.courseTime = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root that bind checked.
        this.mboundView0.setTag(null);
        this.minuteMark = (TextView) bindings[5];
        this.percentMark = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, mapped to null in the table at the end.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id although no variable exists; the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the same lock invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static ChapterDetailProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChapterDetailProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns an instance of this class for it.
        return (ChapterDetailProgressViewBinding)DataBindingUtil.<ChapterDetailProgressViewBinding>inflate(inflater, R.layout.chapter_detail_progress_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChapterDetailProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChapterDetailProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.chapter_detail_progress_view, null, false), bindingComponent);
    }
    @NonNull
    public static ChapterDetailProgressViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChapterDetailProgressViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's tagged root, naming the tag it found.
        if (!"layout/chapter_detail_progress_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChapterDetailProgressViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
