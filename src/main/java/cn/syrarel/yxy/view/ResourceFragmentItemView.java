/*
 * LinearLayout that shows course resources of one type, with pull-to-refresh and load-more. It
 * fetches nothing itself. Instead it posts a ResourceFragmentItemViewEvent over EventBus carrying
 * a paged ResourceRequestModel, and expects the owner to answer with setData or onFailed. The
 * refresh listeners set isRefresh or isLoadMore before posting, sendEvent reads them to choose the
 * page, and setData or onFailed clears them. The list's empty view is the RemindView, whose image
 * and text depend on the type and on whether the account is a student.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnLoadMoreListener;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewResourceFragmentItemBinding;
import cn.syrarel.yxy.fragment.recourse.adapter.ResourceListViewAdapter;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.activity.model.ResourceRequestModel;
import services.core.Session;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;

public class ResourceFragmentItemView extends LinearLayout implements AdapterView.OnItemClickListener {
    public static final String RESOURCE_LIST_ON_ITEMCLICK = "RESOURCE_LIST_ON_ITEMCLICK";
    public static final String RESOURCE_LIST_SEARCH = "RESOURCE_LIST_SEARCH";
    public static final String RESOURCE_LIST_ON_REFRESH = "RESOURCE_LIST_ON_REFRESH";

    private ViewResourceFragmentItemBinding mBinding;
    private int type;
    /**
     * Last page appended; load-more requests pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Read once when the view is constructed, so an account must already be in the Session at that
     * point.
     */
    private boolean isStu = Session.session().getAccount().isStu();
    private SmartRefreshLayout refreshLayout;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private RelativeLayout rlSearch;
    private RemindView remindView;
    private ResourceListViewAdapter adapter;
    private ArrayList<CourseResourceItemDto> resourceItemDtoList = new ArrayList<CourseResourceItemDto>();

    /**
     * Inner class, so each event is tied to this view instance; item clicks fill only id, while
     * search and refresh events fill only requestModel.
     */
    public class ResourceFragmentItemViewEvent {
        private String tag;
        private int id;
        private ResourceRequestModel requestModel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ResourceRequestModel getRequestModel() {
            return requestModel;
        }

        public void setRequestModel(ResourceRequestModel requestModel) {
            this.requestModel = requestModel;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public ResourceFragmentItemView(Context context) {
        super(context);
        initView();
    }

    public ResourceFragmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ArrayList<CourseResourceItemDto> getResourceItemDtoList() {
        return resourceItemDtoList;
    }

    public void setResourceType(int type) {
        this.type = type;
        // Type 0 gets es_04 with a student- or teacher-specific message; any other type gets es_05
        // and a shared message.
        if (type == 0) {
            remindView.setRemindImage(R.drawable.es_04);
            if (isStu) {
                remindView.setRemindText(R.string.resource_no_publish_resource_stu);
            } else {
                remindView.setRemindText(R.string.resource_no_publish_resource_tea);
            }
        } else {
            remindView.setRemindImage(R.drawable.es_05);
            remindView.setRemindText(R.string.resource_no_this_type);
        }
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),R.layout.view_resource_fragment_item,this,true);
        rlSearch = mBinding.rlSearch;
        remindView = mBinding.remindView;

        // The loading view covers the list until the first setData or onFailed hides it.
        mBinding.loadingView.setBackgroundColor(this.getResources().getColor(R.color.overall_bg));


        rlSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(RESOURCE_LIST_SEARCH);
            }
        });
        ListView resourceListView = mBinding.resourceListView;
        // The adapter is given this same list instance; setData mutates it in place and then calls
        // adapter.notify.
        adapter = new ResourceListViewAdapter(resourceItemDtoList, getContext());
        resourceListView.setAdapter(adapter);
        // The RemindView appears automatically whenever the adapter has no rows.
        resourceListView.setEmptyView(remindView);

        refreshLayout = mBinding.refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag must be set before sendEvent, which reads it to pick page 1.
                isRefresh = true;
                sendEvent(RESOURCE_LIST_ON_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                sendEvent(RESOURCE_LIST_ON_REFRESH);
            }
        });
        resourceListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResourceFragmentItemViewEvent resourceItemViewEvent = new ResourceFragmentItemViewEvent();
        resourceItemViewEvent.setTag(RESOURCE_LIST_ON_ITEMCLICK);
        // The position indexes resourceItemDtoList directly, which holds only because the list
        // view has no header rows.
        int resourceID = resourceItemDtoList.get(position).getId();
        resourceItemViewEvent.setId(resourceID);
        EventBus.getDefault().post(resourceItemViewEvent);
    }

    /**
     * Stops both indicators and clears the flags; the network-error state replaces the empty view
     * only when nothing is loaded, so existing items stay visible.
     */
    public void onFailed() {
        mBinding.loadingView.setVisibility(GONE);

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isRefresh = false;
        isLoadMore = false;
        if (resourceItemDtoList.size() == 0) {
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
        }
    }

    public void setData(CourseResourceDto resourceDto) {
        // Restoring the type's empty-state text first undoes any network-error image left by
        // onFailed.
        setResourceType(type);
        mBinding.loadingView.setVisibility(GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null dto or null list only stops the indicators, leaving the list and load-more
        // setting untouched.
        if (resourceDto == null || resourceDto.getList() == null) {
        } else {
            // Page 1 replaces the list; any other page appends and bumps pageNum by one whatever
            // page number came back, e.g. after pages 1 and 2 pageNum is 2 and the next load-more
            // asks for 3.
            if (resourceDto.getPageNum() == 1) {
                pageNum = 1;
                resourceItemDtoList.clear();
                resourceItemDtoList.addAll(resourceDto.getList());
            } else {
                ++pageNum;
                resourceItemDtoList.addAll(resourceDto.getList());
            }
            // Load-more turns off once everything is loaded, e.g. total 45 after pages of 20, 20
            // and 5 gives size 45, or when nothing came back at all.
            if (resourceItemDtoList.size() == 0 || resourceDto.getTotal() == resourceItemDtoList.size()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            adapter.notify(resourceItemDtoList);
        }
        // The search bar shows only for type 0 with at least one item.
        if (resourceItemDtoList.size() > 0 && type == 0) {
            rlSearch.setVisibility(VISIBLE);
        } else {
            rlSearch.setVisibility(GONE);
        }
        isRefresh = false;
        isLoadMore = false;
    }

    private void sendEvent(String tag) {
        ResourceFragmentItemViewEvent resourceItemViewEvent = new ResourceFragmentItemViewEvent();
        ResourceRequestModel requestModel = new ResourceRequestModel();
        resourceItemViewEvent.setTag(tag);
        requestModel.setType(type);
        // Refresh wins if both flags are set; when neither is set, as for the search tap, no page
        // number is set on the model. The page size is always 20.
        if (isRefresh) {
            requestModel.setPageNum(1);
        } else if (isLoadMore) {
            requestModel.setPageNum(pageNum + 1);
        }
        requestModel.setPageSize(20);
        resourceItemViewEvent.setRequestModel(requestModel);
        EventBus.getDefault().post(resourceItemViewEvent);
    }
}
