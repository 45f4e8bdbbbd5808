/*
 * Shows a course's textbooks as a scrollable list and reports every user action to other
 * components through EventBus. The host feeds it in two steps: notifyChanged supplies the textbook
 * list and makes its first entry the selection, then notifyCourseDto supplies that book's course,
 * chapters, plans and progress, which become adapter rows. The top view and its drop-down selector
 * share one list. A pick in the drop-down arrives as an event, passes the list through
 * TextBookCacheUtil.sortTextBook and calls selectSetting, which posts a selection event and sets
 * the top banner.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.mivatro.uilib.adapter.CommonRcvAdapter;
import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.mivatro.uilib.view.RecyclerViewEmptySupport;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewTextBookFragmentBinding;
import cn.syrarel.yxy.fragment.textbook.TextBookCacheUtil;
import cn.syrarel.yxy.fragment.textbook.model.TextBookListItemVo;
import cn.syrarel.yxy.fragment.textbook.view.TextBookActiveItem;
import cn.syrarel.yxy.fragment.textbook.view.TextBookChapterItem;
import cn.syrarel.yxy.fragment.textbook.view.TextBookInfoItem;
import cn.syrarel.yxy.fragment.textbook.view.TextBookPcRemindItem;
import cn.syrarel.yxy.fragment.textbook.view.TextBookTopSelectItem;
import cn.syrarel.yxy.fragment.textbook.view.TextBookTopSeletView;
import cn.syrarel.yxy.fragment.textbook.view.TextBookTopView;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.fragment.activity.view.ActivityTypeChoosePopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Account;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.CourseModelTea;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;
import services.course.dto.TextBookStuDto;

public class TextBookFragmentView extends RelativeLayout implements View.OnClickListener {


    /**
     * Tags set on TextBookFragmentViewEvent so subscribers can tell which action posted it; this
     * view only posts them.
     */
    public static final String TEXT_BOOK_FRAGMENT_ACTIVE = "TEXT_BOOK_FRAGMENT_ACTIVE";
    public static final String COURSE_LIST_ON_REFRESH = "COURSE_LIST_ON_REFRESH";
    public static final String COURSE_FRAGMENT_SELECT_COURSE = "COURSE_FRAGMENT_SELECT_COURSE";
    public static final String TEXT_BOOK_ITEM_SELECT = "TEXT_BOOK_ITEM_SELECT";
    public static final String REMIND_BUTTON_CLICK = "REMIND_BUTTON_CLICK";

    private RecyclerViewEmptySupport mRecyclerView;

    protected ArrayList<TextBookDto> textBookDtoList = new ArrayList<>();
    protected ArrayList<TextBookListItemVo> recyclerList = new ArrayList<>();

    private TextBookTopView topView;
    private TextBookTopSeletView seletView;
    private ActivityTypeChoosePopView popView;
    /**
     * Set to true by selectSetting only for a student's book with status -1; it gates both the
     * banner tap and showTextBookRefreshView.
     */
    private Boolean isOutDate;
    /**
     * True while the banner shows the "get data" warning.
     */
    private Boolean needRefreshData = false;
    /**
     * The adapter reuses these single instances for their row types; chapter rows get a new item
     * each time.
     */
    private TextBookInfoItem infoItem = new TextBookInfoItem();
    private TextBookActiveItem activeItem = new TextBookActiveItem();
    private TextBookPcRemindItem pcItem = new TextBookPcRemindItem();
    private RemindView remindView;
    private TopRemindView topRemind;
    private CommonRcvAdapter<TextBookListItemVo> adapter;
    private ViewTextBookFragmentBinding mBinding;
    private TextBookDto selectTextBook;
    private Account mAccount ;
    private boolean stu ;

    /**
     * Read from CourseHomeActivity's static field at setup; setIsStu checks it for admin rights,
     * and the drop-down handler uses its id when caching the last textbook.
     */
    private BaseCourseModel courseModel;
    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public TextBookFragmentView(Context context) {
        this(context, null);
    }

    public TextBookFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    /**
     * notifyChanged may store null, so a null list is replaced by an empty one here.
     */
    public ArrayList<TextBookDto> getTextBookDtoList() {
        if (textBookDtoList == null){
            textBookDtoList = new ArrayList<>();
        }
        return textBookDtoList;
    }

    private void setupView() {
        // Each constructed view receives drop-down events from here until onDetachedFromWindow
        // unregisters it.
        EventBus.getDefault().register(this);
        mAccount = Session.session().getAccount();
        courseModel = CourseHomeActivity.courseModel;
        stu = (Session.session().getAccount().isStu());
        mBinding = DataBindingUtil
                .inflate(ViewUtil.getInflater(getContext()), R.layout.view_text_book_fragment, this, true);
        mBinding.loadingView.setBackgroundColor(getResources().getColor(R.color.overall_bg));
        topView = mBinding.topView;
        topRemind = mBinding.topRemind;
        // A tap posts the activation event only when the selection is out of date; the "get data"
        // banner does nothing on tap.
        topRemind.setOnClickListener(v -> {
            if (isOutDate ){
                TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
                event.setTag(TEXT_BOOK_FRAGMENT_ACTIVE);
                event.setTextBookDto(selectTextBook);
                EventBus.getDefault().post(event);
            }
        });
        remindView = mBinding.remindView;
        // Must follow the binding of remindView, whose image, text and button setIsStu configures.
        setIsStu(stu);

        mRecyclerView = mBinding.recyclerView;

        // remindView carries the empty-list message set by setIsStu or onFailed.
        mRecyclerView.setEmptyView(remindView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = getAdapter(null);
        mRecyclerView.setAdapter(adapter);

        // Pull-to-refresh only posts an event carrying the current selection; notifyChanged and
        // onFailed call finishRefresh to end the animation.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
            event.setTag(COURSE_LIST_ON_REFRESH);
            event.setTextBookDto(selectTextBook);
            EventBus.getDefault().post(event);
        });
        seletView = new TextBookTopSeletView(getContext());
        seletView.setCallBack(() -> popView.dismiss());
        popView = new ActivityTypeChoosePopView((Activity)getContext(),seletView.getRootView(),-1,-1, topView) {
            @Override
            public void onDisMiss() {
            }
        };
        // Tapping the top view opens the drop-down, and the selector's callback closes it.
        topView.setCallBack(() -> popView.show());
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTopSelectItemClick(TextBookTopSelectItem.TextBookTopSelectItemEvent event) {

        popView.dismiss();

        selectTextBook = event.getTextBookDto();
        TextBookCacheUtil.saveLastTextBook(getContext(),event.getTextBookDto().getCourseId(),courseModel.getId());

        // The pick time is written onto the book before textBookDtoList is passed to sortTextBook,
        // and the returned list feeds both the top view and the selector.
        long now = System.currentTimeMillis();
        selectTextBook.setLastStudyTime(now);

        ArrayList<TextBookDto> list = TextBookCacheUtil.sortTextBook(textBookDtoList);

        topView.notifyData(list);
        seletView.notifyData(list);
        selectSetting(selectTextBook);
    }

    /**
     * Makes textBookDto the selection and posts a TEXT_BOOK_ITEM_SELECT event carrying it. Both
     * flags are reset first, so an earlier refresh warning is dropped; for example a student's
     * TextBookStuDto with status -1 shows the out-of-date text, while any other status or a
     * teacher account hides the banner.
     */
    public void selectSetting(TextBookDto textBookDto){
        TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
        selectTextBook = textBookDto;
        event.setTag(TEXT_BOOK_ITEM_SELECT);
        event.setTextBookDto(selectTextBook);
        EventBus.getDefault().post(event);

        needRefreshData = isOutDate = false;
        if (mAccount.isStu() && textBookDto instanceof TextBookStuDto){
            TextBookStuDto selectStuTextBookDto = (TextBookStuDto) textBookDto;

            if (selectStuTextBookDto.getStatus() == -1){
                isOutDate = true;
            }
        }
        if (isOutDate ){
            topRemind.setVisibility(VISIBLE);
            topRemind.setText(R.string.warning_textbook_out_of_date);
        }else if(!isOutDate && !needRefreshData){
            topRemind.setVisibility(GONE);
        }
    }

    /**
     * Works only while the selection is not out of date, so the out-of-date warning is never
     * replaced by the refresh text.
     */
    public void showTextBookRefreshView(boolean needRefreshView){
        if (!isOutDate){
            if (needRefreshView){
                needRefreshData = true;
                topRemind.setVisibility(VISIBLE);
                topRemind.setText(R.string.warning_textbook_get_data);
            }else {
                needRefreshData = false;
                topRemind.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts COURSE_FRAGMENT_SELECT_COURSE for any view that uses this as its click listener; no
     * textbook is attached.
     */
    @Override
    public void onClick(View view) {
        TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
        event.setTag(COURSE_FRAGMENT_SELECT_COURSE);
        EventBus.getDefault().post(event);
    }

    /**
     * Sets the empty-state look: students get a student message, teachers whose model is an admin
     * CourseModelTea get a select button posting REMIND_BUTTON_CLICK, and other teachers a plain
     * message. notifyChanged reruns it, so the network-error image from onFailed gives way to the
     * default image.
     */
    private void setIsStu(boolean stu) {
        remindView.setRemindImage(R.drawable.es_03);
        if (stu) {
            remindView.setRemindText(R.string.textbook_empty_remind_stu);
        } else {
            if(courseModel instanceof CourseModelTea && ((CourseModelTea)courseModel).isAdmin()){
                remindView.showRemindButton(R.string.textbook_select);
                remindView.setOnButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextBookFragmentViewEvent event = new TextBookFragmentViewEvent();
                        event.setTag(REMIND_BUTTON_CLICK);
                        EventBus.getDefault().post(event);
                    }
                });
            }else {
                remindView.setRemindText(R.string.textbook_empty_remind);
            }
        }
    }

    /**
     * The network-error message replaces the empty-state text only when no textbooks are held, so
     * a failed refresh keeps existing content.
     */
    public void onFailed(){
        mBinding.loadingView.setVisibility(GONE);
        mBinding.refreshLayout.finishRefresh();
        if (textBookDtoList == null || textBookDtoList.size() == 0){
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
        }
    }

    /**
     * Keeps the passed list itself, not a copy. Its first entry becomes selectTextBook without
     * calling selectSetting, so no selection event is posted and the banner is left as it was.
     */
    public void notifyChanged(ArrayList<TextBookDto> textBookDto) {
        setIsStu(stu);
        TextBookDto selectTextBookDto = null;
        mBinding.loadingView.setVisibility(GONE);
        textBookDtoList = textBookDto;
        mBinding.refreshLayout.finishRefresh();
        if (textBookDtoList != null){
            if (textBookDtoList.size() > 0){
                topView.setVisibility(VISIBLE);
                selectTextBookDto = textBookDtoList.get(0);
            }else {
                // An empty list clears the rows so the empty view can show; a null list leaves
                // recyclerList as it was.
                topView.setVisibility(GONE);
                recyclerList.clear();
                adapter.setData(recyclerList);
                adapter.notifyDataSetChanged();
            }
            if (selectTextBookDto != null){
                selectTextBook = selectTextBookDto;
                textBookDtoList.remove(selectTextBookDto);
                textBookDtoList.add(0,selectTextBookDto);
            }

            topView.notifyData(textBookDto);
            seletView.notifyData(textBookDto);
        }else {
            topView.setVisibility(GONE);
            adapter.setData(recyclerList);
            adapter.notifyDataSetChanged();
        }
    }


    private HashMap<Integer, LearnProgress> mLessonProgress;
    private HashMap<Integer, TextBookPlanItemDto> mPlanned;
    private CourseDTO mCourseDTO;


    /**
     * Rebuilds all rows for selectTextBook, set earlier by notifyChanged or selectSetting: a
     * COURSE header always comes first. No chapters adds one ONLY_COMPUTER row; a TextBookStuDto
     * with status 0 adds one ACTIVE row; otherwise each chapter adds a CHAPTER row sharing the
     * same planned and lessonProgress maps. For example, 5 chapters with status 1 give 6 rows, and
     * a null courseDTO leaves only the header.
     */
    public void notifyCourseDto(TextBookDto textBookDto, CourseDTO courseDTO, HashMap<Integer, TextBookPlanItemDto> planned, HashMap<Integer, LearnProgress> lessonProgress) {
        mLessonProgress = lessonProgress;
        mPlanned = planned;
        mCourseDTO = courseDTO;
        recyclerList.clear();
        TextBookListItemVo vo = getItemVo();
        vo.setType(TextBookListItemVo.COURSE);
        vo.setTextBookDto(this.selectTextBook);
        vo.setCourseDTO(courseDTO);
        recyclerList.add(vo);
        boolean isOutOfTime = selectTextBook instanceof TextBookStuDto && ((TextBookStuDto)selectTextBook).getStatus() == 0;
        if (courseDTO != null) {
            List<ChapterDTO> chapterDTOList = courseDTO.getWholepageChapterDTOList();
            if (chapterDTOList.size() == 0){
                // 暂无内容
                TextBookListItemVo activeItemVo = getItemVo();
                activeItemVo.setType(TextBookListItemVo.ONLY_COMPUTER);
                activeItemVo.setTextBookDto(selectTextBook);
                activeItemVo.setCourseDTO(courseDTO);
                recyclerList.add(activeItemVo);
            }else {

                if (isOutOfTime){
                    TextBookListItemVo activeItemVo = getItemVo();
                    activeItemVo.setType(TextBookListItemVo.ACTIVE);
                    activeItemVo.setTextBookDto(selectTextBook);
                    activeItemVo.setCourseDTO(courseDTO);
                    recyclerList.add(activeItemVo);
                }else {
                    for (ChapterDTO chapterDTO : chapterDTOList){
                        TextBookListItemVo chapterItemVo = getItemVo();
                        chapterItemVo.setType(TextBookListItemVo.CHAPTER);
                        chapterItemVo.setPlanned(planned);
                        chapterItemVo.setLessonProgress(lessonProgress);
                        chapterItemVo.setChapterDTO(chapterDTO);
                        chapterItemVo.setTextBookDto(selectTextBook);
                        chapterItemVo.setCourseDTO(courseDTO);
                        recyclerList.add(chapterItemVo);
                    }
                }

            }
        }
        adapter.setData(recyclerList);
        adapter.notifyDataSetChanged();

    }
    private TextBookListItemVo getItemVo() {
        return new TextBookListItemVo();
    }

    /**
     * Rows of type COURSE, ACTIVE or ONLY_COMPUTER reuse the view's single item objects, recreated
     * only if their field is null. Any other type, CHAPTER included, gets a fresh
     * TextBookChapterItem.
     */
    private CommonRcvAdapter<TextBookListItemVo> getAdapter(List<TextBookListItemVo> models) {
        return new CommonRcvAdapter<TextBookListItemVo>(models) {

            @Override
            public Object getItemType(TextBookListItemVo model) {
                return model.getType();
            }

            @Override
            public AdapterItem createItem(Object type) {
                if ((Integer) type == TextBookListItemVo.COURSE) {
                    if (infoItem == null){
                        infoItem = new TextBookInfoItem();
                    }
                    return infoItem;
                }  else if ((Integer) type == TextBookListItemVo.ACTIVE) {
                    if (activeItem == null){
                        activeItem = new TextBookActiveItem();
                    }
                    return activeItem;
                } else if ((Integer) type == TextBookListItemVo.ONLY_COMPUTER) {
                    if (pcItem == null){
                        pcItem = new TextBookPcRemindItem();
                    }
                    return pcItem;
                } else {
                    return new TextBookChapterItem();
                }
            }
        };
    }

    /**
     * The tag inherited from BaseEvent names the action. The textbook is the selection at that
     * moment and stays null for COURSE_FRAGMENT_SELECT_COURSE and REMIND_BUTTON_CLICK.
     */
    public class TextBookFragmentViewEvent extends BaseEvent {
        private TextBookDto textBookDto;

        public TextBookDto getTextBookDto() {
            return textBookDto;
        }

        public void setTextBookDto(TextBookDto textBookDto) {
            this.textBookDto = textBookDto;
        }
    }
}
