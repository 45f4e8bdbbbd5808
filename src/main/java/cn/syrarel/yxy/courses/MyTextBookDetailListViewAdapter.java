/*
 * Feeds CourseClassModel items to a list view through MyBaseAdapter with the given data and
 * context. Each holder it requests is a new MyTextBookDetailListViewHolder built on the adapter's
 * context.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;

import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.CourseClassModel;

public class MyTextBookDetailListViewAdapter extends MyBaseAdapter<CourseClassModel> {

    public MyTextBookDetailListViewAdapter(ArrayList<CourseClassModel> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public MyBaseHolder<CourseClassModel> getHolder() {
        return new MyTextBookDetailListViewHolder(getContext());
    }
}
