/*
 * Feeds a list of TextBook items to a list view through MyBaseAdapter, which receives the data and
 * context. Each holder it asks for is a new ClearBookCacheListViewHolder on the adapter's context.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;

import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.TextBook;

public class ClearBookCacheListViewAdapter extends MyBaseAdapter<TextBook> {

    public ClearBookCacheListViewAdapter(ArrayList<TextBook> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public MyBaseHolder<TextBook> getHolder() {
        return new ClearBookCacheListViewHolder(getContext());
    }
}
