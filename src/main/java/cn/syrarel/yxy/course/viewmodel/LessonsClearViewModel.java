/*
 * Lists, for one chapter of the session's course, the sections and pages that have offline
 * resources, so they can be shown for clearing. The chapter index comes from the "IntentKeyLesson"
 * extra. Each onResume rebuilds the lists by merging each page's stored resources with those held
 * in the lesson-clear manager pool, then hands the result to the view.
 */
package cn.syrarel.yxy.course.viewmodel;

import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.CourseDTO;
import cn.mivatro.services.course.dto.PageDTO;
import cn.mivatro.services.course.dto.SectionDTO;
import cn.mivatro.services.course.utils.CourseDtoUtils;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.course.manager.LessonClearManagerPool;
import cn.syrarel.yxy.databinding.ActivityLessonsClearBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.view.LessonsClearView;
import cn.syrarel.yxy.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LessonsClearViewModel {
    /**
     * Only sections with at least one page that has resources; pageList maps each such section's
     * item id to those pages.
     */
    private ArrayList<SectionDTO> sectionList = new ArrayList<>();
    private HashMap<Integer, ArrayList<PageDTO>> pageList = new HashMap<>();

    private LessonsClearView lessonsClearView;
    private CourseDTO mCourseDTO;
    private ChapterDTO mLesson;
    private List<SectionDTO> sections;
    private BaseActivity mActivity;
    private ActivityLessonsClearBinding mBinding;

    public LessonsClearViewModel(BaseActivity activity, ActivityLessonsClearBinding binding) {
        mActivity = activity;
        mBinding = binding;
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
        int lesson = mActivity.getIntent().getIntExtra("IntentKeyLesson", 0);
        lessonsClearView = mBinding.lessonsClearView;
        mCourseDTO = Session.session().getCourseDTO();
        // The index is used only when it is in range: with 3 chapters, index 3 fails (3 >= 4 is
        // false), so mLesson and sections stay null and the list stays empty. mCourseDTO itself is
        // read without a check, so the session must hold a course.
        if (mCourseDTO.getWholepageChapterDTOList().size() >= lesson + 1) {
            mLesson = mCourseDTO.getWholepageChapterDTOList()
                    .get(lesson);
            sections = mLesson.getWholepageItemDTOList();
        }
    }

    /**
     * The lists are recomputed on every resume from the current storage and pool state before the
     * adapter is notified.
     */
    public void onResume() {
        initRecourse();
        lessonsClearView.notifyAdapter(sectionList, pageList, mLesson);
    }

    // 初始化资源
    private void initRecourse() {
        LessonClearManagerPool managerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
        // The same list objects are reused across resumes, so they are emptied first.
        sectionList.clear();
        pageList.clear();

        if (mCourseDTO != null && sections != null
                && sections.size() > 0) {
            for (SectionDTO item : sections) {
                ArrayList<PageDTO> pages = new ArrayList<>();
                List<PageDTO> pageDTOList = item.getWholepageDTOList();
                for (PageDTO page : pageDTOList) {
                    HashMap<String, CoursePageDownloadModel> poolResource = managerPool.getPageResourceMapInPool(page.getRelationid());

                    HashMap<String, CoursePageDownloadModel> resource = CourseDtoUtils
                            .queryPageResourceList(
                                    mCourseDTO.getCourseId(),
                                    mLesson.getChapterid(),
                                    item.getItemid(),
                                    page.getRelationid());
                    // Pool entries are merged last, so they replace stored entries with the same
                    // key.
                    resource.putAll(poolResource);
                    // Pages with no resource from either source are skipped; for kept pages, the
                    // merged map is attached to the page DTO itself.
                    if (resource.size() > 0) {
                        pages.add(page);
                        page.setPageResourceDtoMap(resource);

                    }
                }
                // A section is listed only if at least one of its pages was kept.
                if (pages.size() > 0) {
                    sectionList.add(item);
                    pageList.put(item.getItemid(), pages);
                }
            }
        }
    }
}
