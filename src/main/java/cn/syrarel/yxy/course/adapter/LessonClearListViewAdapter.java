/*
 * Adapts a list of download models, giving the base adapter a new LessonClearListViewHolder bound
 * to its context each time getHolder is called.
 */
package cn.syrarel.yxy.course.adapter;

import android.content.Context;

import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

public class LessonClearListViewAdapter extends MyBaseAdapter<CoursePageDownloadModel> {

    public LessonClearListViewAdapter(ArrayList<CoursePageDownloadModel> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseHolder<CoursePageDownloadModel> getHolder() {
        return new LessonClearListViewHolder(getContext());
    }
}
