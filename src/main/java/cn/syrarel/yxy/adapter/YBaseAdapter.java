package cn.syrarel.yxy.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; subclasses make the row views.
 */
public abstract class YBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;

    public YBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        // The list is kept by reference, not copied.
        this.mList = list;
    }

    /** Replaces the items; call notifyDataSetChanged to show them. */
    public void setmList(ArrayList<T> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }
}
