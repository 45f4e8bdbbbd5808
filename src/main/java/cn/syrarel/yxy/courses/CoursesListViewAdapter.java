/*
 * Feeds CourseModel items to a list view through MyBaseAdapter with the given data and context.
 * Each holder it requests is a new CoursesListViewHolder that renders the row with
 * CoursesListItemView.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;

import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.CourseModel;

public class CoursesListViewAdapter extends MyBaseAdapter<services.course.dto.CourseModel> {
    public CoursesListViewAdapter(ArrayList<services.course.dto.CourseModel> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public MyBaseHolder<services.course.dto.CourseModel> getHolder() {
        return new CoursesListViewHolder(getContext());
    }
}
