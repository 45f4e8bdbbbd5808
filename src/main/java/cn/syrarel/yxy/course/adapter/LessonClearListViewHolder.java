/*
 * Holds one LessonClearRecourseItemView per row. initView creates it and keeps the reference, and
 * refreshView pushes a download model into that same view, so initView must run first.
 */
package cn.syrarel.yxy.course.adapter;

import android.content.Context;
import android.view.View;

import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.syrarel.yxy.course.views.LessonClearRecourseItemView;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

public class LessonClearListViewHolder extends MyBaseHolder<CoursePageDownloadModel>{

    LessonClearRecourseItemView itemView;

    public LessonClearListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new LessonClearRecourseItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(CoursePageDownloadModel model) {
        itemView.updateView(model);
    }
}
