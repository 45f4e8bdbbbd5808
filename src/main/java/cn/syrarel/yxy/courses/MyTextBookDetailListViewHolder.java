/*
 * One detail-list row: initView creates a MyTextBookDetailListItemView and stores it in itemView,
 * and refreshView hands each CourseClassModel to that view's setTextBook, so it relies on initView
 * having run.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import services.course.dto.CourseClassModel;

public class MyTextBookDetailListViewHolder extends MyBaseHolder<CourseClassModel> {
    private MyTextBookDetailListItemView itemView;

    public MyTextBookDetailListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new MyTextBookDetailListItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(CourseClassModel data) {
        itemView.setTextBook(data);
    }
}
