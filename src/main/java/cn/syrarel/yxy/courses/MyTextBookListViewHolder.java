/*
 * One textbook row: initView creates a MyTextBookListItemView and keeps it in itemView, and
 * refreshView passes each TextBookMyDto to its setTextBook, so initView must run first.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import services.course.dto.TextBookMyDto;

public class MyTextBookListViewHolder extends MyBaseHolder<TextBookMyDto> {
    private MyTextBookListItemView itemView;

    public MyTextBookListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new MyTextBookListItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(TextBookMyDto data) {
        itemView.setTextBook(data);
    }
}
