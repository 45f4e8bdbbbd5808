/*
 * Base class for list adapters that keeps a list of items and leaves row building to subclasses
 * through holder objects. getView either asks the subclass for a new holder or reuses the one
 * stored as the recycled row's tag, fills it with the item at that position and returns its root
 * view. Calling notify swaps in a new list and redraws the list.
 */
package cn.syrarel.yxy.widget.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * adapter基类
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
	private ArrayList<T> data = null;
	private Context context;

	public Context getContext() {
		return context;
	}

	public MyBaseAdapter(ArrayList<T> data, Context context) {
		super();
		this.data = data;
		this.context = context;
	}

	public void notify(ArrayList<T> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows and getItem is never reached
		// with a null list.
		return data == null ? 0 : data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyBaseHolder<T> holder = null;
		if (convertView == null) {
			holder = getHolder();
		} else {
			// The holder is read back from the recycled row's tag, so every row view must carry
			// its holder as its tag, or this cast fails or returns null.
			holder = (MyBaseHolder<T>) convertView.getTag();
		}
		holder.setData(getItem(position));
		return holder.getRootView();
	}

	/**
	 * 获得Holder
	 */
	public abstract MyBaseHolder<T> getHolder();
}
