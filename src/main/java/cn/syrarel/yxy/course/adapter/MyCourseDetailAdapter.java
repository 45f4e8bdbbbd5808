/*
 * Lists chapters as LessonListItemView rows, passing each row its chapter, its position and the
 * two public maps of lesson progress and planned items.
 */
package cn.syrarel.yxy.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.LearnProgress;
import cn.mivatro.services.course.dto.TextBookPlanItemDto;
import cn.syrarel.yxy.adapter.YBaseAdapter;
import cn.syrarel.yxy.course.views.LessonListItemView;

import java.util.HashMap;
import java.util.List;

public class MyCourseDetailAdapter extends YBaseAdapter<ChapterDTO> {
    /**
     * Callers assign these maps directly; getView reads them on every call, so changes appear once
     * rows are redrawn.
     */
    public HashMap<Integer, LearnProgress> mLessonProgress;
    public HashMap<Integer, TextBookPlanItemDto> mPlanned;

    public MyCourseDetailAdapter(Context context, List<ChapterDTO> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonListItemView lessonView = convertView == null ? new LessonListItemView(mContext) : (LessonListItemView) convertView;
        lessonView.setLesson(mList.get(position), mLessonProgress, mPlanned, position);
        return lessonView;
    }

}
