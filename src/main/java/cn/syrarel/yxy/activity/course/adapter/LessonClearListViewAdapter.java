/*
 * Binds a list of CoursePageDownloadModel through MyBaseAdapter. It only chooses the row holder,
 * creating a new LessonClearListViewHolder with the adapter's context each time one is requested.
 */
package cn.syrarel.yxy.activity.course.adapter;

import android.content.Context;

import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.resource.CoursePageDownloadModel;

public class LessonClearListViewAdapter extends MyBaseAdapter<CoursePageDownloadModel> {

    public LessonClearListViewAdapter(ArrayList<CoursePageDownloadModel> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseHolder<CoursePageDownloadModel> getHolder() {
        return new LessonClearListViewHolder(getContext());
    }
}
