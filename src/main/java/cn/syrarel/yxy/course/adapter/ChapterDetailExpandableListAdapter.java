/*
 * Shows a chapter's sections as expandable groups and their pages as children, drawing each row
 * from the chapter DTO plus the progress and lock maps that notifyData hands in together. Group
 * views take section data from mLesson's item list, while group and child counts come from mList,
 * so both must list sections in the same order. Tapping a page runs three checks for student
 * accounts: the unit plan, the locked section ids and the expiry date. When they all pass, it
 * posts one shared event on the default EventBus carrying the course id and the page's relation
 * id.
 */
package cn.syrarel.yxy.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Toast;

import cn.mivatro.services.core.Account;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.LearnProgress;
import cn.mivatro.services.course.dto.PageDTO;
import cn.mivatro.services.course.dto.SectionDTO;
import cn.mivatro.services.course.dto.UnitPlan;
import cn.mivatro.services.utils.DateUtil;
import cn.syrarel.common.view.UToast;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.course.views.LessonPageItemView;
import cn.syrarel.yxy.course.views.SectionItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

/**
 * expandableListView adapter
 */
public class ChapterDetailExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ArrayList<ArrayList<HashMap<String, Object>>> mList = new ArrayList<ArrayList<HashMap<String, Object>>>();
    /**
     * The account is read from the session once, when the adapter is built, and later decides
     * whether the click checks apply.
     */
    private Account mAccount = Session.session().getAccount();
    /**
     * One event instance is reused for every tap and each post overwrites its fields first, so a
     * receiver that keeps the object sees the values of later taps.
     */
    private ChapterDetailListAdapterEvent event = new ChapterDetailListAdapterEvent();
    /**
     * Item ids of sections the student may not open; null means no section is locked.
     */
    private Vector<Integer> mLockIds;
    private boolean isZipCourse;
    private ChapterDTO mLesson;
    private int mLessonPosition;
    private HashMap<Integer, LearnProgress> mPagesProgress;
    private HashMap<Integer, Integer> mSectionCompletePageSize;
    private HashMap<Integer, LearnProgress> mSectionsProgress;
    private UnitPlan mUnitPlan;
    private int courseId;
    private Date limit;

    public ChapterDetailExpandableListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces all state at once and redraws; the lists and maps should describe the same lesson,
     * and sectionsProgress must be non-null because getGroupView calls containsKey on it.
     */
    public void notifyData(
            Date limit,
            boolean isZipCourse,
            ChapterDTO lesson,
            ArrayList<ArrayList<HashMap<String, Object>>> list,
            int courseId,
            int lessonPosition,
            Vector<Integer> lockIds,
            HashMap<Integer, Integer> sectionCompletePageSize,
            HashMap<Integer, LearnProgress> sectionsProgress,
            HashMap<Integer, LearnProgress> pagesProgress, UnitPlan plan
    ) {
        this.mList = list;
        this.limit = limit;
        this.isZipCourse = isZipCourse;
        this.courseId = courseId;
        mLockIds = lockIds;
        mUnitPlan = plan;
        mLesson = lesson;
        mLessonPosition = lessonPosition;
        mPagesProgress = pagesProgress;
        mSectionCompletePageSize = sectionCompletePageSize;
        mSectionsProgress = sectionsProgress;
        this.notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SectionItemView sectionView = convertView == null ? new SectionItemView(mContext) : (SectionItemView) convertView;
        // The group position indexes the lesson's item list directly, and each entry there is cast
        // to SectionDTO.
        SectionDTO dto = (SectionDTO) mLesson.getWholepageItemDTOList().get(groupPosition);
        LearnProgress progress = mSectionsProgress.containsKey(dto.getItemid()) ? mSectionsProgress.get(dto.getItemid()) : null;
        sectionView.updateView(isZipCourse, progress, dto);

        // While expanded the fold icon points up and the line is hidden; collapsed rows show the
        // line with the folded-down icon.
        if (isExpanded) {
            sectionView.showLine(false, R.drawable.listfoldup);
        } else {
            sectionView.showLine(true, R.drawable.listfolddown);
        }

        if (mLockIds != null) {
            if (mLockIds.contains(dto.getItemid())) {
                sectionView.lock();
            } else {
                sectionView.unLock();
            }
        } else {
            sectionView.unLock();
        }

        // Zip courses take the completed-page count from the section's own progress; other courses
        // look it up by section item id, with 0 when the map is null or has no entry.
        int completePageSize = 0;
        if (isZipCourse) {
            completePageSize = progress != null ? progress.getCompletePageSize() : 0;
        } else {
            completePageSize = mSectionCompletePageSize != null && mSectionCompletePageSize.containsKey(dto.getItemid()) ? mSectionCompletePageSize.get(dto.getItemid()) : 0;
        }

        // A zip-course section counts as done when its progress exists and isComplete is true; any
        // other section counts as done when its progress reports exactly 1 complete page. For
        // example, a non-zip section whose progress has completePageSize 1 is passed true, the
        // count from the page-size map and its page total; sections without a page list keep their
        // old state.
        if (null != dto.getWholepageDTOList())
            sectionView.changeState((isZipCourse ? progress == null || !progress.isComplete() : progress == null || progress.getCompletePageSize() != 1) ? false : true, completePageSize, dto
                    .getWholepageDTOList().size());

        return sectionView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        LessonPageItemView lessonView = convertView == null ? new LessonPageItemView(mContext)
                : (LessonPageItemView) convertView;
        // Only the last child of a group gets the separator line.
        if (childPosition == mList.get(groupPosition).size() - 1) {
            lessonView.showLine(true);
        } else {
            lessonView.showLine(false);
        }

        if (mList.get(groupPosition) != null) {
            // The page is taken from the section's page list at the child position, or null when
            // the section has no page list.
            PageDTO dto = ((SectionDTO) mLesson.getWholepageItemDTOList().get(groupPosition)).getWholepageDTOList() == null ? null : (PageDTO) ((SectionDTO) mLesson.getWholepageItemDTOList().get(groupPosition)).getWholepageDTOList().get(childPosition);
            lessonView.setData(courseId, mLesson, dto, mPagesProgress);
        }

        final SectionDTO section = (SectionDTO) mLesson.getWholepageItemDTOList().get(groupPosition);

        lessonView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Non-student accounts skip all three checks and post straight away.
                if (mAccount.isStu()) {
                    // Closed when the unit plan is locked, or when it is planned and
                    // newPlanDate().isIn() is false; a null plan never closes the section.
                    boolean isNeedClose = mUnitPlan != null && (
                            mUnitPlan.isLocked() || (mUnitPlan.isPlanned() && !mUnitPlan.newPlanDate().isIn()));
                    if (isNeedClose) {
                        UToast.makeText((Activity) mContext, R.string.hint_section_study_close, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (mLockIds != null && mLockIds.contains(section.getItemid())) {
                        UToast.makeText((Activity) mContext, R.string.hint_section_study_close, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //学生[小节]在有效期内,小节可以观看
                    if (DateUtil.isExpire(limit)) {
                        UToast.makeText((Activity) mContext, R.string.toast_course_expire, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The course id travels as a string, and the page id falls back to 0 when the
                // section has no page list.
                event.setCourseId("" + courseId);
                PageDTO dto = ((SectionDTO) mLesson.getWholepageItemDTOList().get(groupPosition)).getWholepageDTOList() == null ? null : (PageDTO) ((SectionDTO) mLesson.getWholepageItemDTOList().get(groupPosition)).getWholepageDTOList().get(childPosition);
                event.setPageId(dto != null ? dto.getRelationid() : 0);
                EventBus.getDefault().post(event);
            }
        });
        return lessonView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Payload posted on tap; being a non-static inner class, each instance holds a reference to
     * its adapter.
     */
    public class ChapterDetailListAdapterEvent {

        private int pageId;
        private String courseId;

        public ChapterDetailListAdapterEvent() {

        }

        public int getPageId() {
            return pageId;
        }

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }
    }
}
