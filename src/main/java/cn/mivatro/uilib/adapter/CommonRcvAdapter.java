/*
 * Maps each row's type object to a small int view type for RecyclerView and back again, so that
 * createItem builds one AdapterItem per view holder. getItemViewType assigns the int numbers.
 * onCreateViewHolder turns them back into type objects to build the item. onBindViewHolder passes
 * the row's data through getConvertedData to that item's handleData.
 */
package cn.mivatro.uilib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.mivatro.uilib.adapter.util.IAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * RecyclerView adapter that builds one AdapterItem per row from the type that getItemType
 * returns for its data; the item inflates its layout, finds its views once and is handed the
 * data of each position it shows.
 */
public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<CommonRcvAdapter.RcvAdapterItem> implements IAdapter<T> {

    private List<T> mDataList;
    private Object mType;
    private int currentPosition;
    /** Item type object -> the int view type handed to RecyclerView. */
    private final HashMap<Object, Integer> mItemTypeMap = new HashMap<>();
    /**
     * The index is the view type: the first type object seen gets 0, the next new one 1, and so
     * on; mItemTypeMap is the reverse lookup.
     */
    private final List<Object> mTypes = new ArrayList<>();

    protected CommonRcvAdapter(List<T> data) {
        mDataList = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void setData(List<T> data) {
        // Replaces the list without notifying RecyclerView, so rows redraw only after a notify
        // call.
        mDataList = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public List<T> getData() {
        return mDataList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        mType = getItemType(mDataList.get(position));
        Integer viewType = mItemTypeMap.get(mType);
        if (viewType == null) {
            // Example: rows of types A, B, A give view types 0, 1, 0. The numbers stay fixed for
            // the adapter's lifetime because mTypes only grows.
            viewType = mTypes.size();
            mTypes.add(mType);
            mItemTypeMap.put(mType, viewType);
        }
        return viewType;
    }

    @Override
    public Object getItemType(T t) {
        // With this default every row shares type -1, so there is a single view type, 0.
        return -1;
    }

    @NonNull
    @Override
    public RcvAdapterItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterItem item = createItem(mTypes.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        return new RcvAdapterItem(root, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RcvAdapterItem holder, int position) {
        // getCurrentPosition returns the position of the last bind, which need not be a visible
        // row.
        currentPosition = position;
        T data = mDataList.get(position);
        holder.item.handleData(getConvertedData(data, getItemType(data)), position);
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public Object getConvertedData(T data, Object type) {
        return data;
    }

    /** The view holder that keeps the AdapterItem of its row. */
    public static class RcvAdapterItem extends RecyclerView.ViewHolder {

        protected final AdapterItem item;

        RcvAdapterItem(View itemView, AdapterItem item) {
            super(itemView);
            this.item = item;
            // Views are found and set up once per holder, before any handleData call.
            item.bindViews(itemView);
            item.setViews();
        }

        public AdapterItem getItem() {
            return item;
        }
    }
}
