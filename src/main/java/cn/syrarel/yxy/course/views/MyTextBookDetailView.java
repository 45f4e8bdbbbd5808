/*
 * Lists the course classes of a textbook with pull-to-refresh, and reports user actions by posting
 * events on the default EventBus. A pull posts an event tagged
 * MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH, and a row tap posts one tagged
 * MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK that carries that row's model. Whoever handles these
 * events loads data and passes it back through notifyData. notifyData hides the loading view, ends
 * the refresh animation and replaces the list contents. classModelsList is the single list the
 * adapter is built with and notified with, so it is cleared and refilled in place.
 */
package cn.syrarel.yxy.course.views;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mivatro.services.course.dto.CourseClassModel;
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

public class MyTextBookDetailView extends BaseView<ArrayList<CourseClassModel>>{
    public static final String MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH = "MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH";
    public static final String MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK = "MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK";
    private ListView courseList;
    /**
     * This one list object is handed to the adapter at creation and again on each notify.
     * Reassigning the field would break that link.
     */
    protected ArrayList<CourseClassModel> classModelsList = new ArrayList<>();
    private MyTextBookDetailListViewAdapter mAdapter;
    private ViewMyTextBookDetailBinding mBinding;
    private SmartRefreshLayout refreshLayout;
    private RemindView remindView;

    public MyTextBookDetailView(Context context) {
        super(context);
    }
    public MyTextBookDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_text_book_detail, this, true);
        courseList = mBinding.coursesListView;
        remindView = mBinding.remindView;
        courseList.setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter = new MyTextBookDetailListViewAdapter(classModelsList,getContext());
        courseList.setAdapter(mAdapter);
        // The remind view is shown whenever the adapter has no rows, including before the first
        // notifyData.
        courseList.setEmptyView(remindView);
        courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyTextBookDetailViewEvent event = new MyTextBookDetailViewEvent();
                event.setTag(MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK);
                // The tap position indexes classModelsList directly. This is correct only while
                // the adapter's rows mirror that list one to one.
                event.setClassModel(classModelsList.get(position));
                // The event is a non-static inner class, so each instance holds a reference to
                // this view. Subscribers receive it by its type.
                EventBus.getDefault().post(event);
            }

        });
        refreshLayout = mBinding.refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                sendEvent(MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH);
            }

        });
    }

    /**
     * The parameter is the event tag. Events posted this way carry no class model.
     */
    private void sendEvent(String parent){
        MyTextBookDetailViewEvent event = new MyTextBookDetailViewEvent();
        event.setTag(parent);
        EventBus.getDefault().post(event);
    }
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(ArrayList<CourseClassModel> data){
        super.notifyData(data);
        // The loading view is hidden and the refresh is finished even when data is null. In that
        // case the previous rows stay in place.
        mBinding.loadingView.setVisibility(GONE);
        refreshLayout.finishRefresh();
        if (data != null) {
            classModelsList.clear();
            classModelsList.addAll(data);
            mAdapter.notify(classModelsList);
        }
    }

    /**
     * Used for both the refresh and item-click events. Only the item-click event fills classModel.
     */
    public class MyTextBookDetailViewEvent{
        private CourseClassModel classModel;
        private String tag;

        public CourseClassModel getClassModel() {
            return classModel;
        }

        public void setClassModel(CourseClassModel classModel) {
            this.classModel = classModel;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }

}
