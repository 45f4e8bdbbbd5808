/*
 * Shows a chapter's course resources in an expandable list together with the count and total size
 * of those already downloaded. notifyAdapter stores the section list, page map and chapter,
 * recomputes the totals and passes the data to the adapter. Download progress from the shared
 * manager pool and item events posted on EventBus redo that work with the stored data. The
 * constructor registers for both sources, and detaching from the window ends the EventBus
 * subscription.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.adapter.LessonClearExpandableListAdapter;
import cn.syrarel.yxy.activity.course.manager.LessonClearManagerPool;
import cn.syrarel.yxy.activity.course.views.ExpandableListInScrollView;
import cn.syrarel.yxy.activity.course.views.LessonClearRecourseItemView;
import cn.syrarel.yxy.activity.course.views.LessonClearSectionItemView;
import cn.syrarel.yxy.databinding.ViewLessonsClearBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.ChapterDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.resource.CoursePageDownloadModel;

public class LessonsClearView extends RelativeLayout implements IEventBus,LessonClearManagerPool.DownLoadListener {
    private LessonClearExpandableListAdapter adapter;
    private ExpandableListInScrollView lessonsListview;

    private TextView loadedNum;
    private TextView loadedSize;
    private TextView loadedUnit;

    private TextView phoneSpace;
    private TextView phoneSpaceUnit;

    private Context mContext;

    /**
     * These three hold the data last passed to notifyAdapter, so progress callbacks can refresh
     * without being given it again; until then the lists are empty and the chapter is null.
     */
    private ChapterDTO chapterDTO;
    private ArrayList<SectionDTO> sectionList = new ArrayList<>();
    private HashMap<Integer, ArrayList<PageDTO>> pageList = new HashMap<>();


    public LessonsClearView(Context context) {
        this(context, null);
    }

    /**
     * This constructor registers the download listener and the EventBus subscription.
     */
    public LessonsClearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // The view installs itself as the pool's download listener, which is how progressChanged
        // gets called.
        ManagerFactory.managerFactory().lessonClearManagerPool().setDownLoadListener(this);
        eventBusRegister();
        initView();
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void progressChanged() {
        // Replays the stored data, so totals and rows reflect the latest download state.
        notifyAdapter(sectionList,pageList,chapterDTO);
    }


    private void initView() {
        ViewLessonsClearBinding dataBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_lessons_clear,this,true);
        lessonsListview = dataBinding.listview;

        loadedNum = dataBinding.loadedNum;
        loadedSize = dataBinding.loadedSize;
        loadedUnit = dataBinding.loadedUnit;

        phoneSpace = dataBinding.phoneSpace;
        phoneSpaceUnit = dataBinding.phoneSpaceUnit;

        adapter = new LessonClearExpandableListAdapter(mContext);

        // Expanding a group collapses every other group, so at most one stays open.
        lessonsListview.setOnGroupExpandListener(groupPosition -> {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    lessonsListview.collapseGroup(i);
                }
            }
        });

        lessonsListview.setAdapter(adapter);
    }

    public void notifyAdapter(ArrayList<SectionDTO> sectionList, HashMap<Integer, ArrayList<PageDTO>> pageList, ChapterDTO chapterDTO) {
        // The caller's list and map are kept by reference, so changes the caller makes to them
        // show up on the next refresh.
        this.sectionList = sectionList;
        this.pageList = pageList;
        this.chapterDTO = chapterDTO;

        //统计已下载资源的大小和数量
        setAvailableSize();

        adapter.notifyData(sectionList,pageList,chapterDTO);
    }

    /**
     * Walks every resource of every page of every stored section and sums those marked downloaded.
     * For two downloaded files of 1000 and 500 bytes the count shows 2 and the size is 1500 bytes,
     * split by FileUtil into a number and a unit.
     */
    private void setAvailableSize() {
        long size = 0;

        int count = 0;
        for (SectionDTO dto : sectionList) {
            for (PageDTO pageDTO : dto.getWholepageDTOList()) {
                for (CoursePageDownloadModel resource : pageDTO.getPageResourceDtoMap().values()) {
                    // status 1：已下载
                    if (resource.status == 1) {
                        size += resource.totalFileSize;
                        count++;
                    }
                }
            }
        }

        String num = FileUtil.getFileSizeNoUnit(size);
        String unit = FileUtil.getFileSizeUnit(size);

        loadedSize.setText(num);
        loadedUnit.setText(unit);
        loadedNum.setText(String.valueOf(count));

        // The phone space fields are filled from a size of 0.
        String phoneNum = FileUtil.getFileSizeNoUnit(0);
        String phoneUnit = FileUtil.getFileSizeUnit(0);
        phoneSpace.setText(phoneNum);
        phoneSpaceUnit.setText(phoneUnit);
    }

    /**
     * EventBus delivers these on the main thread, where views may be touched. Both handlers
     * recompute totals from the stored data rather than receiving new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearRecourseItemView.LessonClearItemEvent event) {
        String tag = event.getTag();
        switch (tag) {
            // Only this tag triggers a refresh; any other tag is ignored.
            case "LESSON_CLEAR_ITEM_VIEW_PROGRESS_CHANGED":
                if (adapter != null) {
                    setAvailableSize();
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearSectionItemView.LessonClearSectionItemViewEvent event) {
        String tag = event.getTag();
        switch (tag) {
            case "LESSON_CLEAR_SECTION_VIEW_PROGRESS_CHANGED":
                if (adapter != null) {
                    setAvailableSize();
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the subscription made in the constructor so EventBus stops delivering to a detached
        // view.
        eventBusUnregister();
    }
}
