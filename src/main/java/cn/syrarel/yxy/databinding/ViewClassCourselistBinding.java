/*
 * Exposes the seven named views of the view_class_courselist layout as final fields, together with
 * static factories that inflate that layout or attach to an existing instance of it. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.view_class_courselist, and
 * the bind overloads in ViewDataBinding.bind with the same id. The runtime chooses which concrete
 * subclass comes back. Overloads without a component supply DataBindingUtil.getDefaultComponent(),
 * so callers normally use those.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.pulltorefreshlib.UmoocHeadFrameLayout;
import cn.mivatro.uilib.view.SearchView;
import cn.syrarel.yxy.R;

public abstract class ViewClassCourselistBinding extends ViewDataBinding {
    @NonNull
    public final ListView classCourselistview;
    @NonNull
    public final EditText editText;
    @NonNull
    public final UmoocHeadFrameLayout pullLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final SearchView rlSearch;
    @NonNull
    public final TextView searchCancel;
    /**
     * The subclass fills these parameters by position from its bindings array, so reordering them
     * here breaks that mapping silently: each cast would target the wrong view.
     */
    protected ViewClassCourselistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView classCourselistview, EditText editText, UmoocHeadFrameLayout pullLayout,
        RecyclerView recyclerview, RelativeLayout rlEdit, SearchView rlSearch,
        TextView searchCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classCourselistview = classCourselistview;
        this.editText = editText;
        this.pullLayout = pullLayout;
        this.recyclerview = recyclerview;
        this.rlEdit = rlEdit;
        this.rlSearch = rlSearch;
        this.searchCancel = searchCancel;
    }
    @NonNull
    public static ViewClassCourselistBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters and the caller adds the
        // view itself; with true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassCourselistBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassCourselistBinding>inflateInternal(inflater, R.layout.view_class_courselist, root, attachToRoot, component);
    }
    @NonNull
    public static ViewClassCourselistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view has no parent-derived layout parameters
        // and is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassCourselistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewClassCourselistBinding>inflateInternal(inflater, R.layout.view_class_courselist, null, false, component);
    }
    public static ViewClassCourselistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassCourselistBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated view_class_courselist layout for the runtime to
        // resolve a binding of this type; the cast depends on that mapping.
        return (ViewClassCourselistBinding)bind(component, view, R.layout.view_class_courselist);
    }
}
