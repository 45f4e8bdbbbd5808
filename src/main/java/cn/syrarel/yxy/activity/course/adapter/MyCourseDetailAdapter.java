/*
 * Lists ChapterDTO lessons through YBaseAdapter, drawing each one as a LessonListItemView and
 * reusing recycled rows. The progress map and the plan map are public fields that the caller
 * assigns directly and that every row receives.
 */
package cn.syrarel.yxy.activity.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.syrarel.yxy.activity.course.views.LessonListItemView;
import cn.syrarel.yxy.adapter.YBaseAdapter;

import java.util.HashMap;
import java.util.List;

import services.course.dto.ChapterDTO;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookPlanItemDto;

public class MyCourseDetailAdapter extends YBaseAdapter<ChapterDTO> {

    /**
     * Not set by the constructor, so both maps stay null until the caller assigns them. They are
     * passed unchanged on each getView.
     */
    public HashMap<Integer, LearnProgress> mLessonProgress;
    public HashMap<Integer, TextBookPlanItemDto> mPlanned;

    public MyCourseDetailAdapter(Context context, List<ChapterDTO> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonListItemView view = null;

        if (convertView == null) {
            view = new LessonListItemView(mContext);
        } else {
            view = (LessonListItemView) convertView;
        }

        // The row also receives its position along with the lesson and both maps.
        view.setLesson(mList.get(position), mLessonProgress, mPlanned, position);
        return view;
    }

}
