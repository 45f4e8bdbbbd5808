/*
 * Lists CourseClassModel entries in a pull-to-refresh ListView and reports user actions over the
 * default EventBus rather than through callbacks. Pulling to refresh posts an event tagged
 * MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH. Tapping a row posts one tagged
 * MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK that carries that row's model. Loaded data comes back
 * through notifyData, which ends the loading and refresh states and refills the list the adapter
 * was built on.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courses.MyTextBookDetailListViewAdapter;
import cn.syrarel.yxy.databinding.ViewMyTextBookDetailBinding;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxy.view.RemindView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.CourseClassModel;

public class MyTextBookDetailView extends BaseView<ArrayList<CourseClassModel>> {

    /**
     * Both kinds of MyTextBookDetailViewEvent share one class, so subscribers tell them apart by
     * these tags.
     */
    public static final String MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH = "MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH";
    public static final String MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK = "MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK";

    /**
     * classModel is set only for item clicks and stays null for refresh events. As a non-static
     * inner class, each instance also holds a reference to the view that created it.
     */
    public class MyTextBookDetailViewEvent {
        private String tag;

        public CourseClassModel getClassModel() {
            return classModel;
        }

        public void setClassModel(CourseClassModel classModel) {
            this.classModel = classModel;
        }

        private CourseClassModel classModel;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    private ViewMyTextBookDetailBinding mBinding;

    private ListView courseList;

    private MyTextBookDetailListViewAdapter mAdapter;

    private SmartRefreshLayout refreshLayout;

    private RemindView remindView;

    /**
     * This same list instance is given to the adapter, so notifyData refills it in place with
     * clear and addAll instead of replacing it.
     */
    protected ArrayList<CourseClassModel> classModelsList = new ArrayList<>();


    public MyTextBookDetailView(Context context) {
        super(context);
    }

    public MyTextBookDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()),
                R.layout.view_my_text_book_detail, this, true);
        courseList = mBinding.coursesListView;
        remindView = mBinding.remindView;
        courseList.setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter = new MyTextBookDetailListViewAdapter(classModelsList, getContext());
        courseList.setAdapter(mAdapter);
        // The ListView shows remindView in its place whenever the adapter reports no items.
        courseList.setEmptyView(remindView);
        courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MyTextBookDetailViewEvent event = new MyTextBookDetailViewEvent();
                event.setTag(MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK);
                // The click position indexes classModelsList, the same list the adapter was built
                // on, so the event carries the row that was tapped.
                event.setClassModel(classModelsList.get(i));
                EventBus.getDefault().post(event);
            }
        });

        refreshLayout = mBinding.refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendEvent(MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH);
            }
        });
    }

    private void sendEvent(String tag) {
        MyTextBookDetailViewEvent event = new MyTextBookDetailViewEvent();
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(ArrayList<CourseClassModel> data) {
        super.notifyData(data);
        // The loading and refresh indicators end even when data is null. A null result leaves the
        // previously shown items in place.
        mBinding.loadingView.setVisibility(GONE);
        refreshLayout.finishRefresh();
        if (data != null) {
            classModelsList.clear();
            classModelsList.addAll(data);
            mAdapter.notify(classModelsList);
        }
    }
}
