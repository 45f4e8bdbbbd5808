/*
 * Shows the user's textbooks in a refreshable list ordered by limit, latest first, and reports
 * actions on the default EventBus. The view is its own item-click listener: a tap posts a
 * MyTextBookViewEvent carrying the DTO at that position, while a pull posts one carrying only the
 * refresh tag. Loaded data comes back through notifyData. notifyData hides the loading view, stops
 * the refresh animation, copies the data into textBookMyDtoList, sorts it and then notifies the
 * adapter. Because sorting happens before the adapter sees the list, tap positions refer to the
 * sorted order.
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

import cn.mivatro.services.course.dto.TextBookMyDto;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courses.MyTextBookListViewAdapter;
import cn.syrarel.yxy.databinding.ViewMyTextBookBinding;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxy.view.RemindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MyTextBookView extends BaseView<ArrayList<TextBookMyDto>> implements AdapterView.OnItemClickListener{
    public static final String MY_TEXT_BOOK_LIST_ON_REFRESH = "MY_TEXT_BOOK_LIST_ON_REFRESH";
    public static final String MY_TEXT_BOOK_LIST_ON_ITEMCLICK = "MY_TEXT_BOOK_LIST_ON_ITEMCLICK";
    private ListView courseList;
    protected ArrayList<TextBookMyDto> textBookMyDtoList = new ArrayList<>();
    private MyTextBookListViewAdapter mAdapter;
    private ViewMyTextBookBinding mBinding;
    private SmartRefreshLayout refreshLayout;
    private RemindView remindView;
    public MyTextBookView(Context context) {
        super(context);
    }
    public MyTextBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_text_book, this, true);
        // The loading view gets the overall_bg background colour and covers the list until
        // notifyData hides it.
        mBinding.loadingView.setBackgroundColor(getResources().getColor(R.color.overall_bg));
        courseList = mBinding.coursesListView;
        remindView = mBinding.remindView;
        // The image and text set here form the empty state. setEmptyView below shows it whenever
        // the adapter has no rows.
        remindView.setRemindImage(R.drawable.es_03);
        remindView.setRemindText(R.string.text_book_my_empty);
        courseList.setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter = new MyTextBookListViewAdapter(textBookMyDtoList,getContext());
        courseList.setAdapter(mAdapter);
        courseList.setEmptyView(remindView);
        refreshLayout = mBinding.refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                sendEvent(MY_TEXT_BOOK_LIST_ON_REFRESH);
            }

        });
        courseList.setOnItemClickListener(this);
    }

    private void sendEvent(String tag){
        MyTextBookViewEvent event = new MyTextBookViewEvent();
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyTextBookViewEvent event = new MyTextBookViewEvent();
        event.setTag(MY_TEXT_BOOK_LIST_ON_ITEMCLICK);
        // The position refers to the sorted list, which is the order the adapter displays.
        event.setTextBookMyDto(textBookMyDtoList.get(position));
        EventBus.getDefault().post(event);
    }
    @Override
    public void notifyData(ArrayList<TextBookMyDto> data){
        super.notifyData(data);
        mBinding.loadingView.setVisibility(GONE);
        refreshLayout.finishRefresh();
        // A null result still stops the loading view and the refresh, but keeps the previous rows
        // and their order.
        if (data != null) {
            textBookMyDtoList.clear();
            textBookMyDtoList.addAll(data);
            // Sorting must come before the notify, or the adapter would render the unsorted order.
            sortData();
            mAdapter.notify(textBookMyDtoList);
        }
    }
    private void sortData(){
        if(textBookMyDtoList == null ){
            return;
        }
        Collections.sort(textBookMyDtoList, new Comparator<TextBookMyDto>() {
            @Override
            public int compare(TextBookMyDto dto, TextBookMyDto dto1) {
                // Date(long) reads the limit as milliseconds since the epoch. Comparing date1
                // against date sorts in descending order: with limits 1000 and 2000, compare
                // returns positive, so 2000 comes first. Collections.sort is stable, so equal
                // limits keep the order they arrived in.
                Date date = new Date(dto.getLimit());
                Date date1 = new Date(dto1.getLimit());
                return date1.compareTo(date);
            }
        });
    }
    /**
     * Serves both the refresh and item-click events. Only the item-click event fills
     * textBookMyDto.
     */
    public class MyTextBookViewEvent{
        private TextBookMyDto textBookMyDto;
        private String tag;

        public TextBookMyDto getTextBookMyDto() {
            return textBookMyDto;
        }

        public void setTextBookMyDto(TextBookMyDto textBookMyDto) {
            this.textBookMyDto = textBookMyDto;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }
}
