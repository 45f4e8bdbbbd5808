/*
 * Serves a RecyclerView from allDatas through two parallel lists rebuilt together: showingDatas
 * holds what each row shows and rowInfo holds its kind, group index and child index. Each change
 * of expansion, in setAllDatas or on a tap on a group row, rebuilds both lists from scratch and
 * calls notifyDataSetChanged rather than notifying ranges. Holders come from the subclass by row
 * kind; binding dispatches on rowInfo to the head, group or child callback and sets click
 * listeners that toggle the group and report to the OnItemClickListener.
 */
package cn.mivatro.uilib.expandablerecycler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.expandablerecycler.bean.GroupItem;
import cn.mivatro.uilib.expandablerecycler.bean.RecyclerViewData;
import cn.mivatro.uilib.expandablerecycler.holder.BaseViewHolder;
import cn.mivatro.uilib.expandablerecycler.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over blocks of RecyclerViewData: head rows, then groups whose children are
 * shown below them while expanded. The rows shown are kept flat in getShowingDatas(): the head
 * data for a head row, the GroupItem for a group row, the child itself for a child row. A tap on
 * a group row expands or collapses it (when canExpand()).
 *
 * @param <T> type of a group's data
 * @param <S> type of a child
 * @param <VH> the holder
 */
public abstract class BaseRecyclerViewAdapter<T, S, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Handed to createRealViewHolder for each new holder.
     */
    protected Context ctx;
    /**
     * The given list is kept as is, not copied; later changes to it show after the next rebuild.
     */
    protected List<RecyclerViewData> allDatas;
    /**
     * Indexed by adapter position, in step with rowInfo; both are cleared and refilled only in
     * rebuild.
     */
    private final List<Object> showingDatas = new ArrayList<>();
    /** For each showing row: [kind, groupPosition, childPosition]. */
    private final List<int[]> rowInfo = new ArrayList<>();
    private OnRecyclerViewListener.OnItemClickListener itemClickListener;

    public BaseRecyclerViewAdapter(Context ctx, List<RecyclerViewData> datas) {
        this.ctx = ctx;
        setAllDatas(datas);
    }

    public void setAllDatas(List<RecyclerViewData> datas) {
        // Null becomes an empty list.
        allDatas = datas == null ? new ArrayList<RecyclerViewData>() : datas;
        if (canExpandAll()) {
            for (RecyclerViewData data : allDatas) {
                // When canExpandAll is true, every group is set expanded on each call, whatever
                // state it arrived with.
                if (!data.isHead()) {
                    data.getGroupItem().setExpand(true);
                }
            }
        }
        rebuild();
        notifyDataSetChanged();
    }

    private void rebuild() {
        showingDatas.clear();
        rowInfo.clear();
        // Counts only groups, so heads use up no group index: entries head, group, head, group
        // give groups 0 and 1.
        int group = 0;
        for (RecyclerViewData data : allDatas) {
            if (data.isHead()) {
                showingDatas.add(data.getHeadData());
                // Heads carry -1 for group and child, and that -1 is what onBindHeadHolder gets as
                // groupPos.
                rowInfo.add(new int[]{BaseViewHolder.VIEW_TYPE_HEAD, -1, -1});
                continue;
            }
            GroupItem item = data.getGroupItem();
            showingDatas.add(item);
            rowInfo.add(new int[]{BaseViewHolder.VIEW_TYPE_PARENT, group, -1});
            // Children are listed only for an expanded group with a non-null list; c is the index
            // within that group.
            if (item.isExpand() && item.getChildDatas() != null) {
                for (int c = 0; c < item.getChildDatas().size(); c++) {
                    showingDatas.add(item.getChildDatas().get(c));
                    rowInfo.add(new int[]{BaseViewHolder.VIEW_TYPE_CHILD, group, c});
                }
            }
            group++;
        }
    }

    public List<Object> getShowingDatas() {
        return showingDatas;
    }

    public void setOnItemClickListener(OnRecyclerViewListener.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return showingDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind stored in rowInfo is used directly as the view type.
        return rowInfo.get(position)[0];
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case BaseViewHolder.VIEW_TYPE_PARENT:
                view = getGroupView(parent);
                break;
            case BaseViewHolder.VIEW_TYPE_CHILD:
                view = getChildView(parent);
                break;
            // Any other view type, i.e. a head, gets the head view.
            default:
                view = getHeadView(parent);
                break;
        }
        return createRealViewHolder(ctx, view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // The listeners below capture info and item from this bind; each toggle rebuilds and
        // rebinds every row, which replaces them.
        final int[] info = rowInfo.get(position);
        final Object data = showingDatas.get(position);
        switch (info[0]) {
            case BaseViewHolder.VIEW_TYPE_HEAD:
                onBindHeadHolder(holder, info[1], position, data);
                break;
            case BaseViewHolder.VIEW_TYPE_PARENT:
                final GroupItem item = (GroupItem) data;
                onBindGroupHolder(holder, info[1], position, (T) item.getGroupData());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, before the rebuild moves rows.
                        int pos = holder.getAdapterPosition();
                        // Without children, or when canExpand is false, nothing toggles, but the
                        // click is still reported below.
                        if (canExpand() && item.hasChilds()) {
                            item.setExpand(!item.isExpand());
                            if (item.isExpand()) {
                                // The holder learns the new state before the list is rebuilt.
                                holder.expandGroup();
                            } else {
                                holder.collapseGroup();
                            }
                            // Full rebuild: e.g. expanding group 0 at row 0 with 3 children puts
                            // them at rows 1 to 3 and moves every later row down by 3.
                            rebuild();
                            notifyDataSetChanged();
                        }
                        if (itemClickListener != null) {
                            // info[1] is the group index, not the adapter position.
                            itemClickListener.onGroupItemClick(pos, info[1], v);
                        }
                    }
                });
                break;
            case BaseViewHolder.VIEW_TYPE_CHILD:
                // The row's data is the child object itself; info[2] is its index within the
                // group.
                onBindChildpHolder(holder, info[1], position, info[2], (S) data);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // Positions are taken when the tap happens, from the holder and the
                            // captured rowInfo entry.
                            itemClickListener.onChildItemClick(holder.getAdapterPosition(), info[1], info[2], v);
                        }
                    }
                });
                break;
        }
    }

    /** Whether a tap on a group row expands or collapses it. */
    public abstract boolean canExpand();

    /** Whether every group starts expanded. */
    public abstract boolean canExpandAll();

    public abstract View getGroupView(ViewGroup parent);

    public abstract View getChildView(ViewGroup parent);

    public abstract View getHeadView(ViewGroup parent);

    /**
     * Gets the row kind so the subclass can build a matching holder type.
     */
    public abstract VH createRealViewHolder(Context ctx, View view, int viewType);

    public abstract void onBindGroupHolder(VH holder, int groupPos, int position, T groupData);

    public abstract void onBindChildpHolder(VH holder, int groupPos, int position, int childPos, S childData);

    public abstract void onBindHeadHolder(VH holder, int groupPos, int position, Object headData);
}
