/*
 * Course search screen body. Typing a keyword, or reaching the bottom to load more, posts a
 * CourseSearchViewEvent carrying a paging request on the default EventBus, and results come back
 * through notifyChanged. notifyChanged replaces or appends the list, tracks the last loaded page
 * and turns load-more on or off from the total count. The isRefresh and isLoadMore flags set
 * before a request are cleared only in notifyChanged, so each request needs a matching call.
 * Tapping a row posts an event carrying the chosen course.
 */
package cn.syrarel.yxy.activity.course.views;

import android.app.Activity;
import android.content.Context;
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

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courses.CoursesListViewAdapter;
import cn.syrarel.yxy.databinding.ViewCourseSearchBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.base.PagingRequestModel;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelDto;

public class CourseSearchView extends LinearLayout implements AdapterView.OnItemClickListener {
    public static final String COURSE_LIST_ON_REFRESH = "COURSE_LIST_ON_REFRESH";
    public static final String COURSE_LIST_ON_ITEMCLICK = "COURSE_LIST_ON_ITEMCLICK";
    private ViewCourseSearchBinding mBinding;
    /**
     * The last page merged into courseModelList; a load-more request asks for pageNum + 1.
     */
    private int pageNum = 1;
    private SmartRefreshLayout refreshLayout;
    private ListView courseList;
    private CoursesListViewAdapter mAdapter;
    protected ArrayList<CourseModel> courseModelList = new ArrayList<>();
    private EditText editText;
    private TextView searchCancel;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private int STATUS_ALL = -1;
    private int STATUS_LEARNING = 1;
    private int STATUS_END = 3;
    private Context mContext;


    public CourseSearchView(Context context) {
        super(context);
        initView();
    }

    public CourseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_search, this, true);
        mContext = getContext();
        courseList = mBinding.coursesListView;
        editText = mBinding.editText;
        CommonUtils.showSoftKeyboard(editText);
        searchCancel = mBinding.searchCancel;
        // Cancel hides the keyboard and finishes the hosting screen, so the view's context must be
        // an Activity.
        searchCancel.setOnClickListener(v -> {
            CommonUtils.hideSoftKeyboard((Activity) mContext);
            ((Activity) getContext()).finish();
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
                // Each edit that leaves text starts a new search from page 1. Clearing the field
                // empties the list locally and sends no request.
                if (!TextUtils.isEmpty(editText.getText())) {
                    isRefresh = true;
                    sendEvent(COURSE_LIST_ON_REFRESH);
                } else {
                    courseModelList.clear();
                    mAdapter.notify(courseModelList);
                }
            }
        });

        courseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new CoursesListViewAdapter(courseModelList, getContext());
        courseList.setAdapter(mAdapter);
        refreshLayout = mBinding.refreshLayout;
        // Pull-to-refresh is off, so only load-more at the bottom fetches further pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            sendEvent(COURSE_LIST_ON_REFRESH);
        });
        courseList.setOnItemClickListener(this);
    }

    private void sendEvent(String tag) {
        CourseSearchViewEvent event = new CourseSearchViewEvent();
        PagingRequestModel model = new PagingRequestModel();
        // Only refresh-tagged events carry the keyword. Both the text watcher and load-more use
        // that tag, so a load-more request repeats the current text.
        if (COURSE_LIST_ON_REFRESH.equals(tag)) {
            model.setKeyword(editText.getText().toString());
        }
        event.setTag(tag);
        model.setType(STATUS_ALL);
        // isRefresh wins when both flags are set, and page 1 is asked for. With neither flag set,
        // the page number is left unset on the model. For example, with pageNum 2 after two loaded
        // pages, a load-more asks for page 3.
        if (isRefresh) {
            model.setPageNum(1);
        } else {
            if (isLoadMore) {
                model.setPageNum(pageNum + 1);
            }
        }
        model.setPageSize(20);
        event.setModel(model);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CourseSearchViewEvent event = new CourseSearchViewEvent();
        event.setTag(COURSE_LIST_ON_ITEMCLICK);
        // The position indexes courseModelList, the same list the adapter was given.
        event.setCourseModel(courseModelList.get(position));
        EventBus.getDefault().post(event);
    }

    public void notifyChanged(CourseModelDto courseModelDto) {
        // Stops the load-more indicator even when the result is null.
        refreshLayout.finishLoadMore();
        if (courseModelDto != null && null != courseModelDto.getCourseList()) {
            // Page 1 replaces the list and resets the counter. Any other page is appended and
            // advances pageNum by one, whatever pn it carries.
            if (courseModelDto.getPn() == 1) {
                this.pageNum = 1;
                this.courseModelList.clear();
                this.courseModelList.addAll(courseModelDto.getCourseList());
            } else {
                this.pageNum++;
                this.courseModelList.addAll(courseModelDto.getCourseList());
            }

            // Load-more stays on while the loaded rows fall short of the total. With a total of 45
            // and 20 per page, 20 and 40 rows keep it on and 45 turns it off; an empty list turns
            // it off too.
            if (courseModelList.size() != 0 && courseModelDto.getTotal() != courseModelList.size()) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            this.mAdapter.notify(courseModelList);
        }
        // Both flags are reset even for a null result, so the next keystroke or load-more builds
        // its page number from a clean state.
        isRefresh = false;
        isLoadMore = false;
    }


    /**
     * Non-static inner class, so creating one needs an instance of this view. The tag tells
     * receivers whether it is a search request, with model set, or a row click, with courseModel
     * set.
     */
    public class CourseSearchViewEvent {
        private String tag;
        private PagingRequestModel model;
        private CourseModel courseModel;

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
