/*
 * Generic base for ListView adapters: it holds the context, the item list and a LayoutInflater
 * built from that context. It answers the count, the item and the id from the list, and forwards
 * each getView to the subclass's getItemView.
 */
package cn.syrarel.yxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items; a subclass only builds the row view of an item.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    protected LayoutInflater mInflater;

    public SimpleAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        // The inflater is made once here, ready for subclasses to build rows with.
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no items.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same id can name a different item after the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
