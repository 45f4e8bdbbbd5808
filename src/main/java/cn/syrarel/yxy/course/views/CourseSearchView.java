/*
 * Course search screen that asks for data by posting CourseSearchViewEvent on the default EventBus
 * instead of calling a service. Typing text or pulling to load more posts a refresh event with a
 * PagingRequestModel; a subscriber runs the query and passes the reply to notifyChanged, which
 * fills or extends the shared list. The isRefresh and isLoadMore flags, set before posting and
 * cleared in notifyChanged, choose the page to ask for, while pageNum tracks the last page loaded.
 * Item taps post the tapped course.
 */
package cn.syrarel.yxy.course.views;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.mivatro.services.base.PagingRequestModel;
import cn.mivatro.services.course.dto.CourseModel;
import cn.mivatro.services.course.dto.CourseModelDto;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnLoadMoreListener;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courses.CoursesListViewAdapter;
import cn.syrarel.yxy.databinding.ViewCourseSearchBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CourseSearchView extends LinearLayout implements AdapterView.OnItemClickListener {
    /**
     * The last page loaded; it is reset to 1 when a first page arrives and goes up by one for each
     * page appended.
     */
    private int pageNum = 1;

    private ListView courseList;

    /**
     * The same list object is given to the adapter, so changes here followed by mAdapter.notify
     * update the rows.
     */
    protected ArrayList<CourseModel> courseModelList = new ArrayList<CourseModel>();

    private EditText editText;

    private ViewCourseSearchBinding mBinding;

    private Context mContext;

    private TextView searchCancel;

    private SmartRefreshLayout refreshLayout;

    private CoursesListViewAdapter mAdapter;

    private boolean isRefresh = false;

    private boolean isLoadMore = false;

    public final static String COURSE_LIST_ON_ITEMCLICK = "COURSE_LIST_ON_ITEMCLICK";
    public final static String COURSE_LIST_ON_REFRESH = "COURSE_LIST_ON_REFRESH";


    private int STATUS_ALL = -1;       // 全部
    private int STATUS_LEARNING = 1; // 学习中
    private int STATUS_END = 3; // 已结束

    public CourseSearchView(Context context) {
        super(context);
        initView();
    }

    public CourseSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_search,
                this, true);
        mContext = getContext();
        courseList = mBinding.coursesListView;
        editText = mBinding.editText;
        // The keyboard opens as soon as the view is built, so the user can type straight away.
        CommonUtils.showSoftKeyboard(editText);
        searchCancel = mBinding.searchCancel;
        searchCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be an Activity; the keyboard is hidden before the host activity
                // is finished.
                CommonUtils.hideSoftKeyboard((Activity) mContext);
                ((Activity) getContext()).finish();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change asks for page 1 again; clearing the text empties the list
                // locally and sends no request.
                if (!TextUtils.isEmpty(editText.getText())) {
                    isRefresh = true;
                    sendEvent(COURSE_LIST_ON_REFRESH);
                } else {
                    courseModelList.clear();
                    mAdapter.notify(courseModelList);
                }
            }
        });

        courseList.setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter = new CoursesListViewAdapter(courseModelList, getContext());
        courseList.setAdapter(mAdapter);
        //上拉加载更多
        refreshLayout = mBinding.refreshLayout;
        // Pull-down refresh is turned off; new searches come from text changes, and the layout
        // only loads more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                sendEvent(COURSE_LIST_ON_REFRESH);
            }
        });
        courseList.setOnItemClickListener(this);
    }

    /**
     * The keyword goes in only for refresh events; the page is 1 for a refresh or pageNum+1 for
     * load-more (after pages 1 and 2, it asks for 3), and isRefresh wins if both flags are set. If
     * neither is set, the model keeps its default page.
     */
    private void sendEvent(String tag) {
        CourseSearchViewEvent event = new CourseSearchViewEvent();
        PagingRequestModel model = new PagingRequestModel();
        if (COURSE_LIST_ON_REFRESH.equals(tag)) {
            model.setKeyword(editText.getText().toString());
        }
        event.setTag(tag);
        // Every request asks for STATUS_ALL, so courses in any state are searched.
        model.setType(STATUS_ALL);
        if (isRefresh) {
            model.setPageNum(1);
        } else if (isLoadMore) {
            model.setPageNum(pageNum + 1);
        }
        model.setPageSize(20);
        event.setModel(model);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CourseSearchViewEvent event = new CourseSearchViewEvent();
        event.setTag(COURSE_LIST_ON_ITEMCLICK);
        // The position indexes the same list the adapter shows, so the tapped row's course is the
        // one sent.
        event.setCourseModel(courseModelList.get(position));
        EventBus.getDefault().post(event);
    }

    public void notifyChanged(CourseModelDto courseModelDto) {
        // The load-more spinner is stopped first, even when the reply is null.
        refreshLayout.finishLoadMore();
        if (courseModelDto != null && courseModelDto.getCourseList() != null) {
            //第一页需要清空
            if (courseModelDto.getPn() == 1) {
                pageNum = 1;
                courseModelList.clear();
                courseModelList.addAll(courseModelDto.getCourseList());
            } else {
                pageNum++;
                courseModelList.addAll(courseModelDto.getCourseList());
            }
            // Load-more turns off when there are no results or every result is loaded: with a
            // total of 45, pages of 20, 20 and 5 bring the size to 45.
            if (courseModelList.size() == 0 || courseModelDto.getTotal() == courseModelList.size()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            mAdapter.notify(courseModelList);
        }
        // The flags are cleared even for a null reply, so the next event does not reuse an old
        // page choice.
        isRefresh = false;
        isLoadMore = false;
    }

    /**
     * Carries a tag together with either a request model (refresh) or a tapped course (item
     * click); subscribers read the tag to tell which field is set.
     */
    public class CourseSearchViewEvent {
        private CourseModel courseModel;
        private PagingRequestModel model;
        private String tag;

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
