/*
 * Holds typed references to the eight views of the view_class_apply_list layout, and static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * path ends in ViewDataBinding.inflateInternal with R.layout.view_class_apply_list. Every bind
 * path ends in ViewDataBinding.bind with that same id. The data binding runtime, not this class,
 * picks the concrete subclass that is returned. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the fields are set once in the constructor.
 */
package cn.syrarel.yxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.RemindView;

import com.zhy.android.percent.support.PercentRelativeLayout;

public abstract class ViewClassApplyListBinding extends ViewDataBinding {
    @NonNull
    public final Button allNoBt;
    @NonNull
    public final Button allOkBt;
    @NonNull
    public final LinearLayout applyCunRel;
    @NonNull
    public final ListView applyList;
    @NonNull
    public final TextView newApplycount;
    @NonNull
    public final PercentRelativeLayout percentRel;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RemindView remindView;
    /**
     * Subclasses pass the views by position, so this parameter order must match the order in which
     * the subclass casts its bindings array; _localFieldCount is handed straight to
     * ViewDataBinding.
     */
    protected ViewClassApplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button allNoBt, Button allOkBt, LinearLayout applyCunRel, ListView applyList,
        TextView newApplycount, PercentRelativeLayout percentRel, SmartRefreshLayout refreshLayout,
        RemindView remindView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allNoBt = allNoBt;
        this.allOkBt = allOkBt;
        this.applyCunRel = applyCunRel;
        this.applyList = applyList;
        this.newApplycount = newApplycount;
        this.percentRel = percentRel;
        this.refreshLayout = refreshLayout;
        this.remindView = remindView;
    }
    @NonNull
    public static ViewClassApplyListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters for the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassApplyListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewClassApplyListBinding>inflateInternal(inflater, R.layout.view_class_apply_list, root, attachToRoot, component);
    }
    @NonNull
    public static ViewClassApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached and the caller must add
        // it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClassApplyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewClassApplyListBinding>inflateInternal(inflater, R.layout.view_class_apply_list, null, false, component);
    }
    public static ViewClassApplyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClassApplyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the runtime maps this layout id to a subclass of this type, so
        // view is expected to be the root of an inflated view_class_apply_list layout.
        return (ViewClassApplyListBinding)bind(component, view, R.layout.view_class_apply_list);
    }
}
