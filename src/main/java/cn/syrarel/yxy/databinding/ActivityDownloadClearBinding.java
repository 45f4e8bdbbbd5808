/*
 * Binds the activity_download_clear layout: the constructor maps the root LinearLayout, the title
 * view and the clear view into fields by slot index, and the class holds one courseList variable.
 * Every static inflate and bind overload ends in the constructor; bind first checks the root's
 * layout tag. setVariable routes id 11 to setCourseList. The list is only stored, and
 * executeBindings only clears the dirty flags, so setting it changes no view.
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

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.view.DownLoadClearView;
import cn.syrarel.yxy.widget.TitleView;

import java.util.ArrayList;

public class ActivityDownloadClearBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, so the constructor
        // asks for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.down_load_clear_view, 2);
    }
    // views
    @NonNull
    public final DownLoadClearView downLoadClearView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleView;
    // variables
    @Nullable
    private ArrayList<StoreCourse> mCourseList;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDownloadClearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.downLoadClearView = (DownLoadClearView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root that bind checked.
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping at the end; flag 0x1 for courseList is never
                // raised, since setCourseList does not touch the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 11: courseList
            if (11 == variableId) {
                setCourseList((ArrayList<StoreCourse>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCourseList(@Nullable ArrayList<StoreCourse> CourseList) {
        this.mCourseList = CourseList;
    }
    @Nullable
    public ArrayList<StoreCourse> getCourseList() {
        return mCourseList;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the same lock invalidateAll uses, so
            // hasPendingBindings reads false afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static ActivityDownloadClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload inflates through
        // DataBindingUtil, which builds this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloadClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDownloadClearBinding)DataBindingUtil.<ActivityDownloadClearBinding>inflate(inflater, R.layout.activity_download_clear, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDownloadClearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloadClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_download_clear, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDownloadClearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDownloadClearBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that is not this layout's tagged root is rejected, and its actual tag goes into
        // the exception message.
        if (!"layout/activity_download_clear_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadClearBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): courseList
        flag 1 (0x2L): null
    flag mapping end*/
}
