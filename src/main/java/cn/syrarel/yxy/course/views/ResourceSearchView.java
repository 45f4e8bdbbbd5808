/*
 * A search screen for course resources. Typing a keyword requests the first page of results,
 * scrolling to the bottom requests the next page, and tapping a row reports that resource's id.
 * Every request and tap is posted as a ResourceSearchViewEvent on the default EventBus. The
 * handler answers through notifyChanged, which replaces the list for page 1 or appends to it for
 * any other page, and then decides whether more pages may load. isRefresh and isLoadMore record
 * which kind of request is pending and are reset after each response, while pageNum counts the
 * pages merged so far. The cancel button finishes the hosting Activity, so the view needs an
 * Activity as its context.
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
import cn.mivatro.services.course.dto.CourseResourceDto;
import cn.mivatro.services.course.dto.CourseResourceItemDto;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnLoadMoreListener;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewResourceSearchBinding;
import cn.syrarel.yxy.fragment.recourse.adapter.ResourceListViewAdapter;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ResourceSearchView extends LinearLayout implements AdapterView.OnItemClickListener{
    public static final String RESOURCE_SEARCH_LIST_ON_REFRESH = "RESOURCE_SEARCH_LIST_ON_REFRESH";
    public static final String RESOURCE_SEARCH_LIST_ON_ITEMCLICK = "RESOURCE_SEARCH_LIST_ON_ITEMCLICK";
    private ViewResourceSearchBinding mBinding;

    private ResourceListViewAdapter adapter;
    private EditText editText;
    private TextView searchCancel;
    private SmartRefreshLayout refreshLayout;
    private Context mContext;
    /**
     * Reset to 1 whenever a first page arrives and increased by one for each appended page.
     * sendEvent uses it to pick the next page number.
     */
    private int pageNum = 1;
    /**
     * Sent as the request type on every request.
     */
    private int STATUS_ALL = 0;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private ArrayList<CourseResourceItemDto> resourceItemDtoList = new ArrayList<>();

    public ResourceSearchView(Context context) {
        super(context);
        initView();
    }

    public ResourceSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView(){
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_search, this, true);
        mContext = getContext();
        ListView listView = mBinding.resourceListView;
        adapter = new ResourceListViewAdapter(resourceItemDtoList,getContext());
        listView.setAdapter(adapter);
        editText = mBinding.editText;
        // The soft keyboard is raised as soon as the view is built.
        CommonUtils.showSoftKeyboard(editText);

        searchCancel = mBinding.searchCancel;
        searchCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both casts require the view to be created with an Activity as its context.
                // Otherwise they throw ClassCastException.
                CommonUtils.hideSoftKeyboard((Activity) mContext);
                ((Activity) getContext()).finish();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit that leaves text in the field sends a new first-page request. Emptying
                // the field clears the list locally without sending any request.
                if (!TextUtils.isEmpty(editText.getText())) {
                    isRefresh = true;
                    sendEvent(RESOURCE_SEARCH_LIST_ON_REFRESH);
                } else {
                    resourceItemDtoList.clear();
                    adapter.notify(resourceItemDtoList);
                }
            }

        });
        refreshLayout = mBinding.refreshLayout;
        // Pull-down refresh is switched off, so new searches come only from typing and further
        // pages only from load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                // Load-more reuses the refresh tag so that the current keyword is included.
                // isLoadMore is what selects the next page.
                sendEvent(RESOURCE_SEARCH_LIST_ON_REFRESH);
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResourceSearchViewEvent event = new ResourceSearchViewEvent();
        event.setTag(RESOURCE_SEARCH_LIST_ON_ITEMCLICK);
        // The event carries the tapped resource's id, taken from the same list the adapter shows.
        event.setId(resourceItemDtoList.get(position).getId());
        EventBus.getDefault().post(event);
    }

    private void sendEvent(String tag) {
        ResourceSearchViewEvent event = new ResourceSearchViewEvent();
        PagingRequestModel pagingRequestModel = new PagingRequestModel();
        // Both callers pass this tag, so every request carries the text currently in the field.
        if(RESOURCE_SEARCH_LIST_ON_REFRESH.equals(tag)) {
            pagingRequestModel.setKeyword(editText.getText().toString());
        }
        event.setTag(tag);
        pagingRequestModel.setType(STATUS_ALL);

        // isRefresh is checked first, so page 1 wins if both flags are set. For example, after
        // pages 1 and 2 have merged, pageNum is 2 and load-more asks for page 3.
        if (isRefresh) {
           pagingRequestModel.setPageNum(1);
        } else if(isLoadMore) {
            pagingRequestModel.setPageNum(pageNum + 1);
        }
        // Each request asks for 20 items. notifyChanged's total check relies on pages accumulating
        // in this list.
        pagingRequestModel.setPageSize(20);
        event.setRequestModel(pagingRequestModel);
        EventBus.getDefault().post(event);
    }
    public void notifyChanged(CourseResourceDto resourceDto) {
        // Load-more is finished before the response is checked, so the indicator stops even for a
        // null response.
        refreshLayout.finishLoadMore();
        if (resourceDto != null && resourceDto.getList() != null) {
            // A page numbered 1 replaces the list and resets the counter. Any other page is
            // appended and increments pageNum by one, whatever page number it reports.
            if (resourceDto.getPageNum() == 1) {
                pageNum = 1;
                resourceItemDtoList.clear();
                resourceItemDtoList.addAll(resourceDto.getList());
            } else {
                pageNum++;
                resourceItemDtoList.addAll(resourceDto.getList());
            }
            // With a total of 45, load-more stays on after 20 and 40 items and turns off at 45. It
            // also turns off when the list is empty.
            if (resourceItemDtoList.size() == 0 || resourceDto.getTotal() == resourceItemDtoList.size()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            adapter.notify(resourceItemDtoList);
        }
        // The flags are reset even when the response is null, so the next request is decided only
        // by whichever flag its caller sets.
        isRefresh = false;
        isLoadMore = false;
    }



    /**
     * The tag set on these events is stored through BaseEvent, since this class declares no tag
     * field of its own.
     */
    public class ResourceSearchViewEvent extends BaseEvent{
        private int id;
        private PagingRequestModel requestModel;
        private CourseResourceItemDto resourceDto;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public PagingRequestModel getRequestModel() {
            return requestModel;
        }

        public void setRequestModel(PagingRequestModel requestModel) {
            this.requestModel = requestModel;
        }

        public CourseResourceItemDto getResourceDto() {
            return resourceDto;
        }

        public void setResourceDto(CourseResourceItemDto resourceDto) {
            this.resourceDto = resourceDto;
        }
    }
}
