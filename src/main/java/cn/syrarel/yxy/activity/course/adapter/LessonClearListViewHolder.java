/*
 * Row holder for download models: initView builds a LessonClearRecourseItemView, and refreshView
 * passes each model into that view.
 */
package cn.syrarel.yxy.activity.course.adapter;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.activity.course.views.LessonClearRecourseItemView;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import services.resource.CoursePageDownloadModel;

public class LessonClearListViewHolder extends MyBaseHolder<CoursePageDownloadModel> {

    public LessonClearListViewHolder(Context context) {
        super(context);
    }

    LessonClearRecourseItemView itemView;

    @Override
    public View initView(Context context) {
        itemView = new LessonClearRecourseItemView(context);
        return itemView;
    }

    /**
     * Relies on initView having run first. Until then itemView is null.
     */
    @Override
    public void refreshView(CoursePageDownloadModel data) {
        itemView.updateView(data);
    }
}
