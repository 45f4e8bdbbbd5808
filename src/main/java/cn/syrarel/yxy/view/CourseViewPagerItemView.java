/*
 * Shows one tab of a course list: a list view with pull-to-refresh, load-more, an empty-state
 * remind view and, for type -1, a search bar. It never loads data itself. Refresh, load-more,
 * search and item clicks each post a CourseViewPagerItemViewEvent on the default EventBus. Results
 * come back through notifyData or onFailed, which stop the refresh indicators, clear the
 * pending-request flags and update the course list. The publishStatus set through setCourseType is
 * copied into every event so the receiver can tell tabs apart, and it also picks the empty-state
 * text.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnLoadMoreListener;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.view.PageLoadingView;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courses.CoursesListViewAdapter;
import cn.syrarel.yxy.databinding.ViewCourseViewpagerBinding;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.base.PagingRequestModel;
import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelDto;
import services.course.dto.CourseModelStu;

public class CourseViewPagerItemView extends BaseView<CourseModelDto> implements android.widget.AdapterView.OnItemClickListener {

    private SmartRefreshLayout refreshLayout;
    private PageLoadingView loadingView;
    private RemindView remindView;
    private CoursesListViewAdapter mAdapter;
    /**
     * Passed to the adapter in initView; notifyData clears and appends to this same list and then
     * hands it to mAdapter.notify.
     */
    protected ArrayList<CourseModel> courseModelList = new ArrayList<>();
    /**
     * Course type for this tab: setCourseType maps 1, 3 and -1 to empty-state texts, and sendEvent
     * and onItemClick copy it into every event they post.
     */
    private int publishStatus;

    /**
     * Number of the last page appended. A load-more asks for pageNum + 1, and notifyData resets it
     * to 1 on a first page or adds one for any later page.
     */
    private int pageNum = 1;

    /**
     * Set by the pull-to-refresh listener and cleared in notifyData and onFailed; while it is set,
     * sendEvent asks for page 1.
     */
    private boolean isRefresh = false;

    /**
     * Set by the load-more listener and cleared together with isRefresh; while it is set and
     * isRefresh is not, sendEvent asks for the page after pageNum.
     */
    private boolean isLoadMore = false;

    /**
     * Tag for both refresh and load-more requests; the page number in the event's model tells them
     * apart.
     */
    public static final String COURSE_LIST_ON_REFRESH = "COURSE_LIST_ON_REFRESH";

    public static final String COURSE_LIST_ON_ITEMCLICK = "COURSE_LIST_ON_ITEMCLICK";

    public static final String COURSE_LIST_ON_SEARCH = "COURSE_LIST_ON_SEARCH";

    /**
     * Tag posted once the user confirms, in the second step of the item-click dialog, to give up a
     * course whose status is still 0.
     */
    public static final String COURSE_JOIN_GIVE_UP = "COURSE_JOIN_GIVE_UP";

    private RelativeLayout rlSearch;

    /**
     * Read from the session account in initView; only case -1 of setCourseType uses it.
     */
    private boolean isStu;

    public ArrayList<CourseModel> getCourseModelList() {
        return courseModelList;
    }

    public CourseViewPagerItemView (Context context){
        super(context);
    }
    public CourseViewPagerItemView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs initView to have run first, since it writes to remindView and reads isStu. Values
     * other than 1, 3 and -1 leave the current remind text as it is.
     */
    public void setCourseType (int publishStatus) {
        this.publishStatus = publishStatus;
        switch (publishStatus) {
            case 1:
                remindView.setRemindText(R.string.course_not_learning_remind);
                break;
            case 3:
                remindView.setRemindText(R.string.course_not_end_remind);
                break;
            case -1:
                if (isStu) {
                    remindView.setRemindText(R.string.course_not_join_remind);
                }else {
                    remindView.setRemindText(R.string.course_not_create_remind);
                }
                break;
        }
    }

    @Override
    public void initView() {

        isStu = Session.session().getAccount().isStu();
        ViewCourseViewpagerBinding binding = (ViewCourseViewpagerBinding) DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_viewpager, this, true);

        ListView listView = binding.coursesListView;
        loadingView = binding.loadingView;
        remindView = binding.remindView;
        remindView.setRemindImage(R.drawable.es_01);
        rlSearch = binding.rlSearch;
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new CoursesListViewAdapter(courseModelList,getContext());
        listView.setAdapter(mAdapter);
        // The remind view replaces the list whenever the adapter has no rows, so the texts set by
        // setCourseType and onFailed act as the empty state.
        listView.setEmptyView(remindView);

        refreshLayout = binding.refreshLayout;
        // Neither listener stops its own indicator; that only happens when the result arrives
        // through notifyData or onFailed.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                sendEvent(COURSE_LIST_ON_REFRESH);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                sendEvent(COURSE_LIST_ON_REFRESH);
            }
        });

        listView.setOnItemClickListener(this);

    }

    /**
     * Builds the paging request for a refresh, load-more or search and posts it. Refresh wins over
     * load-more. For example, pageNum 2 with only isLoadMore set asks for page 3. With neither
     * flag set, as for a search tap, no page number is put on the model. The page size is fixed at
     * 20.
     */
    private void sendEvent (String tag) {
        CourseViewPagerItemViewEvent event = new CourseViewPagerItemViewEvent();
        event.setTag(tag);

        PagingRequestModel model = new PagingRequestModel();
        model.setType(publishStatus);

        if(isRefresh){
            model.setPageNum(1);
        }else if(isLoadMore){
            model.setPageNum(pageNum + 1);
        }
        model.setPageSize(20);

        event.setModel(model);
        event.setType(publishStatus);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CourseModel courseModel = courseModelList.get(position);
        boolean isChecking = false;
        if (courseModel instanceof CourseModelStu) {
            isChecking = ((CourseModelStu) courseModel).getStatus() == 0 ? true : false;
        }
        if (isChecking) {
            // In the first step, confirm only dismisses the dialog, while the cancel button,
            // labelled as giving up, turns the same dialog into a confirmation.
            new RemindAlertDialog(getContext())
                    .setTitleText(getResources().getString(R.string.hint))
                    .setContentText(getResources().getString(R.string.course_checking_remind))
                    .setConfirmText(getResources().getString(R.string.comfirm))
                    .setCancelText(getResources().getString(R.string.course_join_give_up))
                    .setCancelClickListener(new RemindAlertDialog.OnRemindClickListener() {
                        @Override
                        public void onClick(RemindAlertDialog remindAlertDialog) {

                            // The dialog is rewired rather than replaced: its cancel button
                            // becomes a plain cancel, and its confirm button now posts the give-up
                            // event with the tapped course.
                            remindAlertDialog.setCancelText(getResources().getString(R.string.cancel));
                            remindAlertDialog.setContentText(getResources().getString(R.string.course_join_give_up_confirm));
                            remindAlertDialog.setCancelClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                @Override
                                public void onClick(RemindAlertDialog remindAlertDialog) {
                                    remindAlertDialog.dismiss();
                                }
                            });
                            remindAlertDialog.setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                @Override
                                public void onClick(RemindAlertDialog remindAlertDialog) {
                                    remindAlertDialog.dismiss();
                                    CourseViewPagerItemViewEvent event = new CourseViewPagerItemViewEvent();
                                    event.setType(publishStatus);
                                    event.setTag(COURSE_JOIN_GIVE_UP);
                                    event.setCourseModel(courseModel);
                                    EventBus.getDefault().post(event);
                                }
                            });

                            remindAlertDialog.setCancelClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                @Override
                                public void onClick(RemindAlertDialog remindAlertDialog) {
                                    remindAlertDialog.dismiss();
                                }
                            });

                        }
                    }).setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                @Override
                public void onClick(RemindAlertDialog remindAlertDialog) {

                    remindAlertDialog.dismiss();
                }
            })
                    .show();
            // Returning here keeps a pending course from also posting the normal item-click event.
            return;
        }

        CourseViewPagerItemViewEvent event = new CourseViewPagerItemViewEvent();
        event.setType(publishStatus);
        event.setTag(COURSE_LIST_ON_ITEMCLICK);
        event.setCourseModel(courseModel);
        EventBus.getDefault().post(event);

    }

    @Override
    public void onFailed(Object object) {
        super.onFailed(object);

        loadingView.setVisibility(GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isRefresh = false;
        isLoadMore = false;

        if( courseModelList.size() == 0 ){
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void notifyData(CourseModelDto object) {

        // Restoring the type's remind text first undoes any network-error text left by onFailed.
        setCourseType(publishStatus);

        loadingView.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isRefresh = false;
        isLoadMore = false;

        // A null result or null course list leaves the rows untouched, though the indicators and
        // flags above are already reset.
        if (object != null && object.getCourseList() != null) {
            // A page number of 1 replaces the list; any other page is appended and pageNum counts
            // up by one.
            if(object.getPn() == 1){
                pageNum = 1;
                courseModelList.clear();
                courseModelList.addAll(object.getCourseList());
            }else {
                pageNum ++;
                courseModelList.addAll(object.getCourseList());
            }

            // Load-more turns off when the list is empty or holds the reported total. For example,
            // with a total of 45, pages of 20, 20 and 5 reach 45 rows and disable it; at 40 rows
            // it stays on.
            if(courseModelList.size() == 0 || object.getTotal() == courseModelList.size()){
                refreshLayout.setEnableLoadMore(false);
            }else {
                refreshLayout.setEnableLoadMore(true);
            }
            mAdapter.notify(courseModelList);
        }

        // Only the -1 tab shows the search bar, and only once it has rows. Its click posts a
        // search request through sendEvent, and each call sets a new listener over the old one.
        if (publishStatus == -1 && courseModelList.size() > 0) {
            rlSearch.setVisibility(VISIBLE);
            rlSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendEvent(COURSE_LIST_ON_SEARCH);
                }
            });
        }
    }

    /**
     * Event posted on EventBus for each request or click from this view. The tag says which one,
     * type carries publishStatus, model holds the paging request for refresh, load-more and
     * search, and courseModel holds the tapped course for item clicks and give-up.
     */
    public class CourseViewPagerItemViewEvent {

        private String tag;

        private CourseModel courseModel;

        private PagingRequestModel model;

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public PagingRequestModel getModel() {
            return model;
        }

        public void setModel(PagingRequestModel model) {
            this.model = model;
        }

        public CourseModel getCourseModel() {
            return courseModel;
        }

        public void setCourseModel(CourseModel courseModel) {
            this.courseModel = courseModel;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
