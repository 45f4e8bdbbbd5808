/*
 * Shows a course's activities as a pull-to-refresh, load-more expandable list, grouped under
 * "today" or a year-month heading. Refresh and load-more gestures do not fetch anything
 * themselves: sendEvent posts an ActivityFragmentItemViewEvent on EventBus carrying the shared
 * request model with a page number and a page size of 20. Outside code is expected to answer with
 * setData or onFailed. setData merges each page into activityModelItemDtoList, and dealData then
 * rebuilds the adapter's list. For non-student accounts that list also starts with a header item
 * that becomes a type-selection view wired to callBack.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.expandable.adapter.BaseExpandableAdapter;
import cn.mivatro.uilib.expandable.viewholder.AbstractAdapterItem;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnLoadMoreListener;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.view.RecyclerViewEmptySupport;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewActivityFragmentItemBinding;
import cn.syrarel.yxy.fragment.activity.ActivityItemFragment;
import cn.syrarel.yxy.fragment.activity.model.ActivityFragmentGroupData;
import cn.syrarel.yxy.fragment.activity.model.ActivityFragmentTopData;
import cn.syrarel.yxy.fragment.activity.view.ActivityClassroomTopItemView;
import cn.syrarel.yxy.fragment.activity.view.ActivityListChildItemView;
import cn.syrarel.yxy.fragment.activity.view.ActivityListGroupItemView;
import cn.syrarel.yxy.fragment.activity.view.ActivityListTopItemView;
import cn.syrarel.yxy.fragment.activity.view.ActivityOtherTopItemView;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import services.activity.model.ActivityAllDto;
import services.activity.model.ActivityAllItemDto;
import services.activity.model.ActivityModelDto;
import services.activity.model.ActivityModelItemDto;
import services.activity.model.ActivityRequestModel;
import services.activity.model.ClassRoomItemModelDto;
import services.activity.model.ClassRoomModelDto;
import services.activity.model.DiscussItemModelDto;
import services.activity.model.DiscussModelStuDto;
import services.activity.model.DiscussModelTeaDto;
import services.activity.model.DiscussionStuListBean;
import services.activity.model.DiscussionTeaListBean;
import services.activity.model.HomeWorkModel;
import services.activity.model.HomeWorkModelDto;
import services.activity.model.LiveItemModelDto;
import services.activity.model.LiveModelDto;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;
import services.utils.DateUtil;

public class ActivityFragmentItemView extends LinearLayout {

    private RecyclerViewEmptySupport mRecyclerView;
    private RemindView                  remindView;
    private SmartRefreshLayout          refreshLayout;
    private BaseExpandableAdapter mBaseExpandableAdapter;
    /**
     * Raw list shared with the adapter. It holds an optional ActivityFragmentTopData header
     * followed by ActivityFragmentGroupData groups, and dealData rebuilds it from scratch on every
     * new page.
     */
    private List mDatalist = new ArrayList();
    /**
     * Number of the last page merged. It resets to 1 when a response has pn 1 and goes up by one
     * for every other response; load-more then asks for pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * isRefresh and isLoadMore are set by the gesture listeners, read by sendEvent to choose the
     * page, and cleared again once a result or failure arrives.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * The same tag is posted for both refresh and load-more; the page number in the request model
     * is what tells them apart.
     */
    public static final String ACTIVITY_LIST_ON_REFRESH = "ACTIVITY_LIST_ON_REFRESH";
    private ViewActivityFragmentItemBinding mBinding;
    /**
     * Filters in this model (userId, classId, type, where -1 means unset) also decide which
     * empty-state text remind shows.
     */
    private ActivityRequestModel model = new ActivityRequestModel();
    private boolean isFirstVisible = false;
    /**
     * Sent with every event, and it decides whether the header becomes a classroom or an "other"
     * top view.
     */
    private int activityType;
    private int listType;
    /**
     * Items accumulated across every page received so far; dealData groups these and not only the
     * latest page.
     */
    private List<ActivityModelItemDto> activityModelItemDtoList = new ArrayList<>();
    private ActivityListTopItemView topItemView;
    private ActivityClassroomTopItemView classroomTopItemTypeView;
    /**
     * Handed to a header view only when the adapter creates it, so a header that already exists
     * keeps the callback it had then.
     */
    private ActivityClassroomTopItemView.ActivityTypeSelectCallBack callBack;
    /**
     * Stays null until the adapter has created a header while activityType is CLASS_ROOM_TYPE.
     */
    public ActivityClassroomTopItemView getClassroomTopItemTypeView() {
        return classroomTopItemTypeView;
    }

    public ActivityListTopItemView getTopItemView() {
        return topItemView;
    }

    public void setFirstVisible(boolean firstVisible) {
        isFirstVisible = firstVisible;
    }

    public void setTypeList(int typeList) {
        listType = typeList;

    }

    public void setCallBack(ActivityClassroomTopItemView.ActivityTypeSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public List<ActivityModelItemDto> getActivityModelItemDtoList() {
        if(activityModelItemDtoList==null){
            activityModelItemDtoList=new ArrayList<>();
        }
        return activityModelItemDtoList;
    }

    /**
     * Read once from the static CourseHomeActivity.courseModel in initView; remind uses it to tell
     * admin teachers from other teachers.
     */
    private BaseCourseModel courseModel;

    public void setResourceType(int resourceType) {
        this.activityType = resourceType;
    }

    public ActivityFragmentItemView(Context context) {
        super(context);
        initView();
    }

    public ActivityFragmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * courseModel and remindView must both be set before remind() runs, because remind reads
     * courseModel and writes to remindView.
     */
    private void initView() {
        courseModel= CourseHomeActivity.courseModel;
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_activity_fragment_item, this, true);
        mRecyclerView = mBinding.recyclerView;

        remindView = mBinding.remindView;
        mBinding.loadingView.setBackgroundColor(getResources().getColor(R.color.overall_bg));
        remind();

        // getItemView receives the value that getItemViewType returned: -1 gives a header view, 0
        // a group row, and any other value a child row.
        mBaseExpandableAdapter = new BaseExpandableAdapter(mDatalist) {
            @Override
            public AbstractAdapterItem getItemView(Object struct) {
                Integer type = (Integer) struct;
                if (type == -1) {//title
                    // For CLASS_ROOM_TYPE, a reference to the created header is kept so
                    // getClassroomTopItemTypeView can expose it. Other types get a header that is
                    // not retained.
                    if (activityType == ActivityItemFragment.CLASS_ROOM_TYPE) {
                        classroomTopItemTypeView = new ActivityClassroomTopItemView();
                        classroomTopItemTypeView.setCallBack(callBack);
                        return classroomTopItemTypeView;
                    }
                    ActivityOtherTopItemView topItemView = new ActivityOtherTopItemView();
                    topItemView.setCallBack(callBack);
                    return topItemView;
                } else if (type == 0) {
                    return new ActivityListGroupItemView();
                } else {
                    return new ActivityListChildItemView();
                }

            }

            @Override
            public Object getItemViewType(Object o) {
                // Groups map to 0, the header to -1, and every other object (the activity DTOs
                // inside a group) to 1.
                if (o instanceof ActivityFragmentGroupData) {
                    return 0;
                } else if (o instanceof ActivityFragmentTopData) {// title
                    return -1;
                } else {
                    return 1;
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mBaseExpandableAdapter);
        mBaseExpandableAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int parentPosition) {
            }

            @Override
            public void onListItemCollapsed(int parentPosition) {
            }
        });

        refreshLayout = mBinding.refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh makes sendEvent ask for page 1.
                isRefresh = true;
                sendEvent(ACTIVITY_LIST_ON_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more makes sendEvent ask for pageNum + 1.
                isLoadMore = true;
                sendEvent(ACTIVITY_LIST_ON_REFRESH);
            }
        });


        // Only non-student accounts get the header row, so it can be shown before any data
        // arrives; the empty-state view stays visible because there are no groups yet.
        if(!Session.session().getAccount().isStu()){
            ActivityFragmentTopData y = new ActivityFragmentTopData();
            mDatalist.add(y);
        }
        remindView.setVisibility(View.VISIBLE);
        mBaseExpandableAdapter.updateData(mDatalist);
    }

    /**
     * Chooses the empty-state image and text. Students always get the general empty message. Admin
     * teachers get the "all empty" message only when userId, classId and type are all -1. Other
     * teachers get it when classId and type are both -1. Every other case gets the type-empty
     * message.
     */
    private void remind() {

        if(Session.session().getAccount().isStu()){
            remindView.setRemindImage(R.drawable.es_04);
            remindView.setRemindText(R.string.activity_all_empty_stu);
        }else{
            if(courseModel instanceof CourseModelTea && ((CourseModelTea) courseModel).isAdmin()){//admin teacher

                if(model!=null && model.getUserId()==-1
                        && model.getClassId()==-1&&model.getType()==-1){
                    remindView.setRemindImage(R.drawable.es_04);
                    remindView.setRemindText(R.string.activity_all_empty_tea);
                }else{
                    remindView.setRemindText(R.string.activity_type_empty);
                    remindView.setRemindImage(R.drawable.es_05);
                }

            }else{
                if(model!=null&&model.getClassId()==-1&&model.getType()==-1){
                    remindView.setRemindImage(R.drawable.es_04);
                    remindView.setRemindText(R.string.activity_all_empty_tea);
                }else{
                    remindView.setRemindText(R.string.activity_type_empty);
                    remindView.setRemindImage(R.drawable.es_05);
                }
            }
        }


    }

    /**
     * Stops both loading indicators and clears the gesture flags. With nothing loaded yet it shows
     * a network error and disables load-more; otherwise it puts back the normal empty-state text
     * and keeps load-more on.
     */
    public void onFailed() {
        mBinding.loadingView.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isRefresh = false;
        isLoadMore = false;
        if (activityModelItemDtoList.size() == 0) {
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
            refreshLayout.setEnableLoadMore(false);

        } else {
            remind();
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public void setData(ActivityModelDto modelDto) {
        // remind runs first so that network-error text left by onFailed is replaced. A null result
        // only stops the indicators, and it leaves the gesture flags as they were.
        remind();
        mBinding.loadingView.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (modelDto == null) {
            return;
        }
        // Each DTO subtype exposes its items under a different getter, and a null list adds
        // nothing. The raw list is added to activityModelItemDtoList unchecked, and dealData later
        // treats every element as an ActivityModelItemDto.
        List list = new ArrayList();
        if (modelDto instanceof ClassRoomModelDto) {
            List<ClassRoomItemModelDto> tempList = ((ClassRoomModelDto) modelDto).getList();
            if (tempList != null)
                list.addAll(tempList);
        } else if (modelDto instanceof HomeWorkModelDto) {
            List<HomeWorkModel> tempList = ((HomeWorkModelDto) modelDto).getHomeworkList();
            if (tempList != null)
                list.addAll(tempList);
        } else if (modelDto instanceof DiscussModelStuDto) {
            List<DiscussionStuListBean> tempList = ((DiscussModelStuDto) modelDto).getStudentForumDiscussionList();
            if (tempList != null)
                list.addAll(tempList);
        } else if (modelDto instanceof DiscussModelTeaDto) {
            List<DiscussionTeaListBean> tempList = ((DiscussModelTeaDto) modelDto).getForumDiscussionList();
            if (tempList != null)
                list.addAll(tempList);
        } else if (modelDto instanceof LiveModelDto) {
            List<LiveItemModelDto> tempList = ((LiveModelDto) modelDto).getList();
            if (tempList != null)
                list.addAll(tempList);
        } else if (modelDto instanceof ActivityAllDto) {
            List<ActivityAllItemDto> tempList = ((ActivityAllDto) modelDto).getList();
            if (tempList != null)
                list.addAll(tempList);
        }

        // A first page replaces everything that was loaded; any other page is appended. For
        // example, after responses with pn 1 and then pn 2, pageNum is 2, so the next load-more
        // asks for page 3.
        if (modelDto.getPn() == 1) {
            pageNum = 1;
            activityModelItemDtoList.clear();
            activityModelItemDtoList.addAll(list);
        } else {
            pageNum++;
            activityModelItemDtoList.addAll(list);
        }

        // Load-more is turned off when nothing is loaded or the accumulated count equals the
        // total. For example, with a total of 45, pages of 20 and 20 leave it on at 40, and a
        // third page of 5 reaches 45 and turns it off.
        if (activityModelItemDtoList.size() == 0 || modelDto.getTotal() == activityModelItemDtoList.size()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        dealData();

        isRefresh = false;
        isLoadMore = false;

    }

    /**
     * Buckets the accumulated items by day or month and rebuilds mDatalist in display order:
     * header (non-students only), then the today group, then the month groups newest first.
     */
    private void dealData() {
        mDatalist.clear();
        String today = getResources().getString(R.string.today);
        Map<String, List<ActivityModelItemDto>> map = new HashMap<>();
        for (ActivityModelItemDto itemDto : activityModelItemDtoList) {
            long time = 0;
            // Each subtype is dated by its own field. ActivityAllItemDto falls back to its create
            // date when its start date is 0.
            if (itemDto instanceof DiscussItemModelDto) {
                time = ((DiscussItemModelDto) itemDto).getCreateDate();
            } else if (itemDto instanceof LiveItemModelDto) {
                time = ((LiveItemModelDto) itemDto).getBeginDate();
            } else if (itemDto instanceof ActivityAllItemDto) {
                ActivityAllItemDto allItemDto = ((ActivityAllItemDto) itemDto);
                time =allItemDto.getStartDate();
                if(time==0){
                    time=allItemDto.getCreateDate();
                    allItemDto.setCreateDate(time);
                }
            } else {
                time = itemDto.getStartTime();
            }

            Date date = new Date(time);
            // Date.getMonth is 0-based and getYear counts from 1900. A month index of 2 becomes
            // "03", and the year has 1900 added back when the key is formatted.
            int month = date.getMonth() + 1;
            String m = "";
            if (month < 10) {
                m = "0" + month;
            } else {
                m = String.valueOf(month);
            }
            int year = date.getYear();
            // An item whose day string matches the current day goes under the localized "today"
            // key. Every other item goes under a year-month key, so all earlier days of the
            // current month share one group.
            if (DateUtil.toLongDayString(date).equals(DateUtil.toLongDayString(new Date()))) {
                if (!map.containsKey(today)) {
                    map.put(today, new ArrayList<>());
                }
                map.get(today).add(itemDto);
            } else {
                String key = String.format(getResources().getString(R.string.course_activity_date), year + 1900, m);
                if (!map.containsKey(key)) {
                    map.put(key, new ArrayList<>());
                }
                map.get(key).add(itemDto);
            }


        }
        // HashMap iteration has no order, so the today group is held aside in ff while the month
        // groups are added and sorted. It is then put at index 0 so it always comes first.
        ActivityFragmentGroupData ff = null;
        for (String key : map.keySet()) {

            ActivityFragmentGroupData f = new ActivityFragmentGroupData();
            f.name = key;
            f.childlist = map.get(key);
            f.mExpanded = true;
            if (key.equals(today)) {
                ff = f;
            } else {
                mDatalist.add(f);
            }
        }
        sortData();
        if (ff != null) {
            mDatalist.add(0, ff);
        }
        // Visibility is checked before the header is inserted, so the header alone does not hide
        // the empty-state view.
        remindView.setVisibility(mDatalist.size() == 0 ? VISIBLE : GONE);

        // The header goes in only after sortData, because the comparator casts every element to
        // ActivityFragmentGroupData.
        if(!Session.session().getAccount().isStu()){
            ActivityFragmentTopData y = new ActivityFragmentTopData();
            mDatalist.add(0, y);
        }
        mBaseExpandableAdapter.updateData(mDatalist);

    }

    /**
     * Orders groups newest first by comparing the date of each group's first child. Every element
     * must be an ActivityFragmentGroupData with at least one child. Which date getter to use is
     * chosen from t1's first child, and t2's first child is cast to the same type.
     */
    public void sortData() {
        if (mDatalist == null) {
            return;
        }
        Collections.sort(mDatalist, new Comparator<ActivityFragmentGroupData>() {
            @Override
            public int compare(ActivityFragmentGroupData t1, ActivityFragmentGroupData t2) {
                Date d1;
                Date d2;
                ActivityModelItemDto itemDto = (ActivityModelItemDto) t1.getChildItemList().get(0);
                if (itemDto instanceof DiscussItemModelDto) {
                    d1 = new Date(((DiscussItemModelDto) t1.getChildItemList().get(0)).getCreateDate());
                    d2 = new Date(((DiscussItemModelDto) t2.getChildItemList().get(0)).getCreateDate());
                } else if (itemDto instanceof LiveItemModelDto) {
                    d1 = new Date(((LiveItemModelDto) t1.getChildItemList().get(0)).getBeginDate());
                    d2 = new Date(((LiveItemModelDto) t2.getChildItemList().get(0)).getBeginDate());
                }else if (itemDto instanceof ActivityAllItemDto){
                    d1 = new Date(((ActivityAllItemDto) t1.getChildItemList().get(0)).getStartDate());
                    d2 = new Date(((ActivityAllItemDto) t2.getChildItemList().get(0)).getStartDate());
                } else {
                    d1 = new Date(((ActivityModelItemDto) t1.getChildItemList().get(0)).getStartTime());
                    d2 = new Date(((ActivityModelItemDto) t2.getChildItemList().get(0)).getStartTime());
                }
                // Comparing d2 to d1 reverses the natural order, which gives the descending sort.
                return d2.compareTo(d1);
            }
        });
    }


    /**
     * The page number is set only when a refresh or load-more flag is raised; otherwise the model
     * keeps whatever page it already had. The same model object that the view holds is attached to
     * the event.
     */
    private void sendEvent(String tag) {
        ActivityFragmentItemViewEvent event = new ActivityFragmentItemViewEvent();
        event.setTag(tag);

        if (isRefresh) {
            model.setPageNum(1);
        } else if (isLoadMore) {
            model.setPageNum(pageNum + 1);
        }
        model.setPageSize(20);
        event.setActivityType(activityType);
        event.setRequestModel(model);
        EventBus.getDefault().post(event);
    }

    /**
     * The replacement model is used by the next remind and the next sendEvent.
     */
    public void setModel(ActivityRequestModel model) {
        this.model = model;
    }

    /**
     * Carries the tag, request model and activity type to EventBus subscribers. setRequestModel is
     * package-private, so only code in this package can set the model.
     */
    public static class ActivityFragmentItemViewEvent {
        private String tag;
        private ActivityRequestModel requestModel;
        private int activityType;

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public ActivityRequestModel getRequestModel() {
            return requestModel;
        }

        void setRequestModel(ActivityRequestModel requestModel) {
            this.requestModel = requestModel;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
