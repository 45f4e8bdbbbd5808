/*
 * One course row: initView creates a CoursesListItemView and keeps it in itemView, and refreshView
 * passes each CourseModel to setStoreCourse on that view, so initView must come first.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import services.course.dto.CourseModel;

public class CoursesListViewHolder extends MyBaseHolder<services.course.dto.CourseModel> {
    private CoursesListItemView itemView;

    public CoursesListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new CoursesListItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(services.course.dto.CourseModel data) {
        itemView.setStoreCourse(data);
    }
}
