/*
 * Lists the sections and pages of one chapter of the session's current course that have resource
 * records, for the offline-resource clearing screen. The chapter is picked by the intent extra
 * IntentKeyChapterId. Each onResume re-queries the resources of every page from CourseDtoUtils and
 * the manager pool, then passes the non-empty sections and pages, with the chapter, to the bound
 * view.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.manager.LessonClearManagerPool;
import cn.syrarel.yxy.databinding.ActivityLessonsClearBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.view.LessonsClearView;
import cn.syrarel.yxy.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import services.core.Session;
import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.course.utils.CourseDtoUtils;
import services.resource.CoursePageDownloadModel;

public class LessonsClearViewModel {
    private LessonsClearView lessonsClearView;
    private BaseActivity mActivity;
    private ActivityLessonsClearBinding mBinding;
    private CourseDTO mCourseDTO;
    private ChapterDTO mLesson;
    private ArrayList<SectionDTO> sectionList = new ArrayList<>();
    private HashMap<Integer, ArrayList<PageDTO>> pageList = new HashMap<>();
    private List<SectionDTO> sections;

    public LessonsClearViewModel(BaseActivity activity, ActivityLessonsClearBinding binding) {
        this.mActivity = activity;
        this.mBinding = binding;
        initView();
        initData();
    }

    private void initView() {
        TitleView titleView = mBinding.titleView;
        titleView.showBackButton();
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
        titleView.setTitle(R.string.lesson_offline_resource);
    }

    private void initData() {
        // Defaults to 0. If no chapter matches, mLesson and sections stay null and initRecourse
        // adds nothing.
        int lesson_id = mActivity.getIntent().getIntExtra("IntentKeyChapterId", 0);
        lessonsClearView = mBinding.lessonsClearView;
        mCourseDTO = Session.session().getCourseDTO();
        for (ChapterDTO lesson : mCourseDTO.getWholepageChapterDTOList()) {
            if (lesson.getChapterid() == lesson_id) {
                mLesson = lesson;
                sections = lesson.getWholepageItemDTOList();
                break;
            }
        }

    }

    public void onResume() {
        initRecourse();
        // Runs on each resume, so the lists reflect resource state at the time the screen returns.
        lessonsClearView.notifyAdapter(sectionList, pageList, mLesson);
    }

    private void initRecourse() {
        // rebuilt on every resume, so drop the previous results first
        sectionList.clear();
        pageList.clear();
        LessonClearManagerPool lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        // Skips everything when the course or chapter's sections are missing, leaving both
        // collections empty.
        if (mCourseDTO != null && sections != null && sections.size() > 0) {
            for (SectionDTO sectionDTO :
                    sections) {
                ArrayList<PageDTO> pages = new ArrayList<PageDTO>();
                for (PageDTO pageDTO :
                        sectionDTO.getWholepageDTOList()) {
                    // Pool entries are merged over the stored ones, so for the same key the pool's
                    // model wins.
                    HashMap<String, CoursePageDownloadModel> pageResourceMap = lessonClearManagerPool.getPageResourceMapInPool(pageDTO.getRelationid());
                    HashMap<String, CoursePageDownloadModel> map = CourseDtoUtils.queryPageResourceList(mCourseDTO.getCourseId(), mLesson.getChapterid(), sectionDTO.getItemid(), pageDTO.getRelationid());
                    map.putAll(pageResourceMap);
                    // Pages with no resources at all are dropped, and the merged map is attached
                    // to the PageDTO for the view.
                    if (map.size() > 0) {
                        pages.add(pageDTO);
                        pageDTO.setPageResourceDtoMap(map);
                    }
                }
                // A section appears only when at least one page kept resources; pageList is keyed
                // by section item ID.
                if (pages.size() > 0) {
                    sectionList.add(sectionDTO);
                    pageList.put(sectionDTO.getItemid(), pages);
                }
            }
        }
    }
}
