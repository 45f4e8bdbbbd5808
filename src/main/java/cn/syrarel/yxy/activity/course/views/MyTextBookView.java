/*
 * Shows the user's TextBookMyDto items in a pull-to-refresh ListView, newest limit first, and
 * reports refreshes and item taps over the default EventBus. initView wires the adapter to
 * textBookMyDtoList, sets up the empty-state reminder and registers this view as the item click
 * listener. notifyData copies incoming data into that list, sorts it and then notifies the
 * adapter. Both events share MyTextBookViewEvent and are told apart by tag, with the clicked
 * TextBookMyDto attached only to clicks.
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
import cn.syrarel.yxy.courses.MyTextBookListViewAdapter;
import cn.syrarel.yxy.databinding.ViewMyTextBookBinding;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxy.view.RemindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBookMyDto;

public class MyTextBookView extends BaseView<ArrayList<TextBookMyDto>> implements AdapterView.OnItemClickListener {

    public static final String MY_TEXT_BOOK_LIST_ON_REFRESH = "MY_TEXT_BOOK_LIST_ON_REFRESH";
    public static final String MY_TEXT_BOOK_LIST_ON_ITEMCLICK = "MY_TEXT_BOOK_LIST_ON_ITEMCLICK";

    /**
     * Carries a tag and, for item clicks only, the clicked TextBookMyDto. Refresh events leave
     * textBookMyDto null.
     */
    public class MyTextBookViewEvent {
        private String tag;
        private TextBookMyDto textBookMyDto;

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

    private ViewMyTextBookBinding mBinding;

    private ListView courseList;

    private MyTextBookListViewAdapter mAdapter;

    private SmartRefreshLayout refreshLayout;

    private RemindView remindView;

    /**
     * Shared with the adapter and kept in sorted order, so the positions onItemClick receives
     * match this list.
     */
    protected ArrayList<TextBookMyDto> textBookMyDtoList = new ArrayList<>();

    public MyTextBookView(Context context) {
        super(context);
    }

    public MyTextBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()),
                R.layout.view_my_text_book, this, true);
        // Gives the loading overlay the page background colour instead of the layout's own.
        mBinding.loadingView.setBackgroundColor(getResources().getColor(R.color.overall_bg));
        courseList = mBinding.coursesListView;

        remindView = mBinding.remindView;
        // The empty-state image and text are set here. setEmptyView below makes the ListView show
        // remindView whenever the adapter has no rows.
        remindView.setRemindImage(R.drawable.es_03);
        remindView.setRemindText(R.string.text_book_my_empty);

        courseList.setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter = new MyTextBookListViewAdapter(textBookMyDtoList, getContext());
        courseList.setAdapter(mAdapter);
        courseList.setEmptyView(remindView);

        refreshLayout = mBinding.refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendEvent(MY_TEXT_BOOK_LIST_ON_REFRESH);
            }
        });

        courseList.setOnItemClickListener(this);
    }

    private void sendEvent(String tag) {
        MyTextBookViewEvent event = new MyTextBookViewEvent();
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MyTextBookViewEvent event = new MyTextBookViewEvent();
        event.setTag(MY_TEXT_BOOK_LIST_ON_ITEMCLICK);
        // Position i refers to the sorted list, because sortData runs before the adapter is
        // notified.
        event.setTextBookMyDto(textBookMyDtoList.get(i));
        EventBus.getDefault().post(event);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(ArrayList<TextBookMyDto> data) {
        super.notifyData(data);
        // The indicators end on every call, including a null result, which keeps the earlier
        // items.
        mBinding.loadingView.setVisibility(GONE);
        refreshLayout.finishRefresh();
        if (data != null) {
            textBookMyDtoList.clear();
            textBookMyDtoList.addAll(data);
            // Sorting must come before the notify so that the rows drawn and the indices used for
            // clicks follow the same order.
            sortData();
            mAdapter.notify(textBookMyDtoList);
        }
    }

    private void sortData() {
        if (textBookMyDtoList == null) return;
        // Orders by getLimit, descending: d2.compareTo(d1) puts a later limit ahead of an earlier
        // one. Collections.sort is stable, so items with equal limits keep their incoming order.
        Collections.sort(textBookMyDtoList, new Comparator<TextBookMyDto>() {
            @Override
            public int compare(TextBookMyDto o1, TextBookMyDto o2) {
                Date d1 = new Date(o1.getLimit());
                Date d2 = new Date(o2.getLimit());
                return d2.compareTo(d1);
            }
        });
    }
}
