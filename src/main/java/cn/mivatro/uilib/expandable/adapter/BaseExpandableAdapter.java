/*
 * Shows a flat list in a RecyclerView in which each already expanded ExpandableListItem is
 * followed by its children. View types are registered lazily: each distinct type object from the
 * subclass gets the next integer, and onCreateViewHolder maps that integer back to ask for a row
 * view. Row views that extend AbstractExpandableAdapterItem get this adapter as their listener on
 * every bind, so a tap comes back into onParentListItemExpanded or onParentListItemCollapsed,
 * which splice children into or out of mDataList and notify the RecyclerView before telling the
 * optional ExpandCollapseListener.
 */
package cn.mivatro.uilib.expandable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.expandable.model.ExpandableListItem;
import cn.mivatro.uilib.expandable.viewholder.AbstractAdapterItem;
import cn.mivatro.uilib.expandable.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * RecyclerView adapter over a list of rows, some of which are ExpandableListItems: the children
 * of an expanded row are shown right after it, and a tap on such a row expands or collapses it.
 * The row kinds come from getItemViewType, their views from getItemView.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemHolder>
        implements AbstractExpandableAdapterItem.ParentListItemExpandCollapseListener {

    /**
     * Called after the row at the given position has been expanded or collapsed.
     */
    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    /** The rows shown, children of expanded rows included. */
    protected List<Object> mDataList = new ArrayList<>();
    /**
     * May stay null; state changes are then simply not reported.
     */
    private ExpandCollapseListener mExpandCollapseListener;
    /**
     * Type object to view type; mTypes is the reverse lookup, index to type object. Neither ever
     * shrinks, and equals and hashCode of the type objects decide which rows share a view type.
     */
    private final HashMap<Object, Integer> mTypeMap = new HashMap<>();
    private final List<Object> mTypes = new ArrayList<>();

    protected BaseExpandableAdapter(List data) {
        // Only fills the list; no notification is sent from the constructor.
        setData(data);
    }

    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    public abstract Object getItemViewType(Object data);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mExpandCollapseListener = listener;
    }

    /** Replaces the rows and shows them, with the children of the rows already expanded. */
    public void updateData(List data) {
        setData(data);
        notifyDataSetChanged();
    }

    private void setData(List data) {
        // A new list each time, so the caller's list is not modified; null data gives an empty
        // list.
        List<Object> flat = new ArrayList<>();
        if (data != null) {
            for (Object item : data) {
                flat.add(item);
                // Only one level is flattened: children are added as given, and a child's own
                // children are not.
                if (item instanceof ExpandableListItem && ((ExpandableListItem) item).isExpanded()) {
                    List<?> children = ((ExpandableListItem) item).getChildItemList();
                    if (children != null) {
                        flat.addAll(children);
                    }
                }
            }
        }
        mDataList = flat;
    }

    public List<Object> getDataList() {
        // The live list; edits made through it need the caller to notify the adapter.
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(mDataList.get(position));
        Integer viewType = mTypeMap.get(type);
        if (viewType == null) {
            // New types take the next index, e.g. rows typed A, B, A give view types 0, 1, 0.
            viewType = mTypes.size();
            mTypes.add(type);
            mTypeMap.put(type, viewType);
        }
        return viewType;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType is an index into mTypes.
        AbstractAdapterItem<Object> item = getItemView(mTypes.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        return new ItemHolder(root, item);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Set on every bind, so a recycled holder always reports to this adapter.
        if (holder.item instanceof AbstractExpandableAdapterItem) {
            ((AbstractExpandableAdapterItem) holder.item).setParentListItemExpandCollapseListener(this);
        }
        // The row keeps this position for its tap handler, so it must be refreshed whenever rows
        // shift.
        holder.item.onUpdateViews(mDataList.get(position), position);
    }

    @Override
    public void onParentListItemExpanded(int position) {
        Object item = mDataList.get(position);
        // Rows that are not expandable or are already expanded are ignored, so a repeated call
        // cannot insert the children twice.
        if (!(item instanceof ExpandableListItem) || ((ExpandableListItem) item).isExpanded()) {
            return;
        }
        ExpandableListItem parent = (ExpandableListItem) item;
        parent.setExpanded(true);
        List<?> children = parent.getChildItemList();
        if (children != null && !children.isEmpty()) {
            // E.g. a parent at 2 with 3 children: they land at 3 to 5 and later rows move down by
            // 3.
            mDataList.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
            // Rebinds from the parent to the end so every shifted row gets its new position.
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
        if (mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemExpanded(position);
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        Object item = mDataList.get(position);
        if (!(item instanceof ExpandableListItem) || !((ExpandableListItem) item).isExpanded()) {
            return;
        }
        ExpandableListItem parent = (ExpandableListItem) item;
        parent.setExpanded(false);
        List<?> children = parent.getChildItemList();
        if (children != null && !children.isEmpty()) {
            // Each removal at position + 1 pulls the next row into that index; the child list must
            // match what was inserted on expand.
            for (int i = 0; i < children.size(); i++) {
                mDataList.remove(position + 1);
            }
            notifyItemRangeRemoved(position + 1, children.size());
            // Rows below the parent moved up and are rebound with their new positions.
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
        if (mExpandCollapseListener != null) {
            // Reported even when the parent had no children to remove.
            mExpandCollapseListener.onListItemCollapsed(position);
        }
    }

    /** Keeps the row view that was built for a view of the list. */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        final AbstractAdapterItem<Object> item;

        ItemHolder(View itemView, AbstractAdapterItem<Object> item) {
            super(itemView);
            this.item = item;
            // Runs once per holder: the row view finds and sets up its views before the first
            // bind.
            item.bindRoot(itemView);
        }
    }
}
