package cn.mivatro.uilib.expandablerecycler.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group, child or head row of BaseRecyclerViewAdapter; the subclass names the root
 * view id of each kind and shows a group's expanded or collapsed state.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE_PARENT = 1;
    public static final int VIEW_TYPE_CHILD = 2;
    public static final int VIEW_TYPE_HEAD = 3;

    public View groupView;
    public View childView;
    public View headView;
    public final Context ctx;
    public final int viewType;

    public BaseViewHolder(Context ctx, View itemView, int viewType) {
        super(itemView);
        this.ctx = ctx;
        this.viewType = viewType;
        // Only the view for this holder's own type is looked up, so the other two stay null. An
        // unknown viewType leaves all three null.
        switch (viewType) {
            case VIEW_TYPE_PARENT:
                // This runs inside the superclass constructor, before the subclass's own fields
                // are set. The getXxxViewResId() methods must therefore return constants and not
                // read instance fields.
                groupView = itemView.findViewById(getGroupViewResId());
                break;
            case VIEW_TYPE_CHILD:
                childView = itemView.findViewById(getChildViewResId());
                break;
            case VIEW_TYPE_HEAD:
                headView = itemView.findViewById(getHeadViewResId());
                break;
        }
    }

    public abstract int getGroupViewResId();

    public abstract int getChildViewResId();

    public abstract int getHeadViewResId();

    public abstract void expandGroup();

    public abstract void collapseGroup();
}
