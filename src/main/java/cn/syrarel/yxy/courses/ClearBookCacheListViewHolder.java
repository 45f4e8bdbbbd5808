/*
 * One cache row: initView creates a ClearBookCacheItemView and keeps it in itemView, then
 * refreshView pushes a TextBook into that same view, so initView must run first.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import services.course.dto.TextBook;

public class ClearBookCacheListViewHolder extends MyBaseHolder<TextBook> {
    private ClearBookCacheItemView itemView;

    public ClearBookCacheListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new ClearBookCacheItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(TextBook data) {
        itemView.setTextBook(data);
    }
}
