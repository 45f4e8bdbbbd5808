/*
 * Shows one folder level of a course's resource list and owns its multi-select state. Rows are a
 * fixed header followed by one group row per CourseResourceItemDto. Refresh and load-more gestures
 * post ResourceFragmentViewEvent with a page number, and the page that comes back is handed to
 * setData or onFailed. Item clicks from ResourceListItemView and bottom-bar clicks from
 * ResourceBottomOptionView arrive over EventBus and are filtered by parentId. The bottom bar is
 * kept in step with which items are checked, and checked items are posted back as permit, move or
 * delete events.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.expandable.adapter.BaseExpandableAdapter;
import cn.mivatro.uilib.expandable.viewholder.AbstractAdapterItem;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.utils.TopToast;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewResourceFragmentBinding;
import cn.syrarel.yxy.fragment.recourse.model.ResourceFragmentGroupData;
import cn.syrarel.yxy.fragment.recourse.model.ResourceFragmentTopData;
import cn.syrarel.yxy.fragment.recourse.view.ResourceBottomOptionView;
import cn.syrarel.yxy.fragment.recourse.view.ResourceListGroupItemView;
import cn.syrarel.yxy.fragment.recourse.view.ResourceTopItemView;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Account;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;

public class ResourceFragmentView extends BaseView {

    private RemindView remindView;
    /**
     * Adapter rows: index 0 is always a ResourceFragmentTopData header, then one
     * ResourceFragmentGroupData per loaded item, so a size of 1 means no items are shown.
     */
    private List mDatalist;
    private SmartRefreshLayout refreshLayout;
    /**
     * Resource type filter last passed to setResourceType; setData re-applies it so the
     * empty-state text matches the current filter.
     */
    private int type;
    /**
     * Folder id this view lists, 0 for the root; every incoming and outgoing event is matched on
     * it, so several instances for different levels can share the bus.
     */
    private int parentId;
    /**
     * Last page merged by setData; load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    private boolean multi;
    /**
     * Same dtos as the group rows in mDatalist, without the header, used for all selection checks.
     */
    private ArrayList<CourseResourceItemDto> resourceItemDtoList;
    private ResourceFragmentViewCallBack callBack;
    private boolean isStu;
    private ResourceBottomOptionView bottomView;
    private RecyclerView mRecyclerView;
    private ViewResourceFragmentBinding mBinding;
    private BaseExpandableAdapter mBaseExpandableAdapter;
    private BaseCourseModel courseModel;
    private Account account;
    /**
     * Created once by the adapter and reused so setMulti can switch its clickability.
     */
    private ResourceTopItemView topItemView;

    public ResourceFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResourceFragmentView(Context context) {
        super(context);
    }

    public void setCallBack(ResourceFragmentViewCallBack callBack) {
        this.callBack = callBack;
    }

    public void setParentId(int parentid) {
        this.parentId = parentid;
    }

    /**
     * Switches multi-select mode: the callback hides the plus action while selecting, every loaded
     * item gets the flag, and leaving the mode clears all checks. Requires initView and initData
     * first, since it uses bottomView and the adapter.
     */
    public void setMulti(boolean multi) {
        this.multi = multi;
        if (callBack != null) {
            callBack.showPlus(!multi);
        }
        boolean havefolder = false;
        boolean itenNot = false;

        // itenNot is read before the checks are cleared, so it reflects the selection held on
        // entry.
        if (resourceItemDtoList != null) {
            for (CourseResourceItemDto itemDto : resourceItemDtoList) {
                if (!itemDto.isChecked()) {
                    itenNot = true;
                }
                itemDto.setMulti(multi);
                if (multi && itemDto.isChecked() && itemDto.isFolder()) {
                    havefolder = true;
                }
                if (!multi) {
                    itemDto.setChecked(false);
                }
            }
        }
        if (topItemView != null) {
            topItemView.setClickable(!multi);
        }
        // The bottom bar appears only in multi mode with at least one item loaded; an empty list
        // hides it even while selecting.
        boolean isShow = false;
        if (multi) {
            if (resourceItemDtoList != null && resourceItemDtoList.size() > 0) {

                isShow = true;
            }
        }
        bottomView.isAllCheck(!itenNot);
        bottomView.haveFolder(havefolder);


        bottomView.setVisibility(isShow ? VISIBLE : GONE);

        // Rows re-bind from the dtos, which shows or hides their check boxes.
        mBaseExpandableAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {

        // Registered here and unregistered in onDetachedFromWindow; both receiveEventBus methods
        // depend on it.
        registerEventBus(this);
        mDatalist = new ArrayList<>();
        resourceItemDtoList = new ArrayList<>();
        mBinding = (ViewResourceFragmentBinding) DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_fragment, this, true);
        mRecyclerView = mBinding.recyclerView;
        remindView = mBinding.remindView;
        bottomView = mBinding.bottomView;
        // The hosting Context must be an Activity; without the extra this view lists the root
        // (parentId 0).
        CourseResourceItemDto parentItem = (CourseResourceItemDto) ((Activity) getContext()).getIntent().getSerializableExtra("resource_parentid");

        parentId = parentItem == null ? 0 : parentItem.getId();
        bottomView.setParentId(parentId);
        account = Session.session().getAccount();
        // Read from a static field on CourseHomeActivity, so it holds whatever that activity last
        // stored.
        courseModel = CourseHomeActivity.courseModel;
        mBinding.loadingView.setBackgroundColor(getResources().getColor(R.color.overall_bg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceListItemView.ResourceListItemViewEvent message) {
        // Only items in this folder level count; a click posted by a row of another level is
        // ignored.
        if (message.getItemDto().getParentId() != parentId) {
            return;
        }

        String tag = message.getTag();
        boolean haveFolder = false;
        boolean haveNoCheck = false;
        boolean canDown = true;
        switch (tag) {
            case ResourceListItemView.RESOURCE_ITEM_MULTI_ITEMCLICK:
                for (CourseResourceItemDto itemDto : resourceItemDtoList) {
                    if (!itemDto.isChecked()) {
                        haveNoCheck = true;
                    }
                    itemDto.setMulti(multi);
                    if (multi && itemDto.isChecked()) {
                        if (itemDto.isFolder()) {
                            haveFolder = true;
                        }
                        // An item created by another user also marks haveFolder and clears
                        // canDown, so one such item disables delete for the whole selection.
                        if (itemDto.getCreator() != Session.session().getAccount().getUser().getUserID()) {
                            canDown = false;
                            haveFolder = true;
                        }
                    }
                }
                // Recomputed from all items on every toggle, so the bar reflects the whole
                // selection, not just the clicked row.
                bottomView.isAllCheck(!haveNoCheck);
                bottomView.haveFolder(haveFolder);
                bottomView.canDelete(canDown);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceBottomOptionView.ResourceBottomOptionViewEvent event) {
        // Bottom-bar events carry the parentId set on that bar in initView, so only the matching
        // level reacts.
        if (event.getParentId() != parentId) {
            return;
        }
        String tag = event.getTag();
        boolean canDown = true;
        switch (tag) {
            // Toggles select-all: if any item is unchecked, every item becomes checked; if all are
            // checked, every item is unchecked. For example 2 of 3 checked gives all 3 checked,
            // then the next tap clears all.
            case "all_click":
                boolean checkAll = false;
                for (CourseResourceItemDto itemDto : resourceItemDtoList) {
                    if (!itemDto.isChecked()) {
                        checkAll = true;
                    }
                }
                boolean haveFolder = false;
                for (CourseResourceItemDto itemDto : resourceItemDtoList) {
                    itemDto.setChecked(checkAll);
                    if (multi && itemDto.isChecked()) {
                        if (itemDto.isFolder()) {
                            haveFolder = true;
                        }
                        if (itemDto.getCreator() != Session.session().getAccount().getUser().getUserID()) {
                            haveFolder = true;
                            canDown = false;
                        }
                    }
                    mBaseExpandableAdapter.notifyDataSetChanged();
                }


                bottomView.canDelete(canDown);
                // Passes the new state, so the bar shows all-checked exactly when the loop just
                // checked everything.
                bottomView.isAllCheck(checkAll);
                bottomView.haveFolder(haveFolder);
                break;
            // Permit, move and delete share one pattern: post the checked items, or show an error
            // toast when none are checked.
            case "permit_click":
                ArrayList<CourseResourceItemDto> itemList = getCheckedResource();
                if (itemList.size() > 0) {
                    sendEvent(RESOURCE_PERMIT_CLICK, itemList);
                } else {
                    notSelect();

                }
                break;
            case "move_click":
                ArrayList<CourseResourceItemDto> moveList = getCheckedResource();
                if (moveList.size() > 0) {
                    sendEvent(RESOURCE_MOVE_CLICK, moveList);
                } else {
                    notSelect();

                }
                break;
            case "delete_click":
                ArrayList<CourseResourceItemDto> deletList = getCheckedResource();
                if (deletList.size() > 0) {
                    sendEvent(RESOURCE_DELETE_CLICK, deletList);
                } else {
                    notSelect();

                }
                break;
        }
    }

    /**
     * Error toast shown when a bulk action is tapped with no item checked.
     */
    private void notSelect(){
        TopToast.makeText(getContext(), getResources().getString(R.string.resource_no_check), Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
    }

    /**
     * The checked items travel in permitList for all three action tags, tagged with this view's
     * parentId so the listener can tell levels apart.
     */
    private void sendEvent(String permitClick, ArrayList<CourseResourceItemDto> itemList) {
        ResourceFragmentViewEvent event = new ResourceFragmentViewEvent();
        event.setParentId(parentId);
        event.setTag(permitClick);
        event.setPermitList(itemList);
        EventBus.getDefault().post(event);
    }

    /**
     * Keeps list order; returns an empty list, never null, when nothing is checked.
     */
    private ArrayList<CourseResourceItemDto> getCheckedResource() {
        ArrayList<CourseResourceItemDto> result = new ArrayList<>();
        for (CourseResourceItemDto itemDto : resourceItemDtoList) {
            if (itemDto.isChecked()) {
                result.add(itemDto);
            }
        }
        return result;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops this view from handling bus events once it leaves the window.
        unregisterEventBus(this);


    }

    @Override
    public void initData() {

        // Sets the default empty-state text; relies on remindView already bound by initView.
        setResourceType(-1);
        mBaseExpandableAdapter = new BaseExpandableAdapter(mDatalist) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                // View type 0 is the header, which gets the single cached topItemView; every other
                // row gets a new group view.
                int obj = ((Integer) type).intValue();
                if (obj == 0) {
                    if (topItemView == null) {
                        topItemView = new ResourceTopItemView();
                    }
                    return topItemView;
                } else {
                    return new ResourceListGroupItemView();
                }
            }

            @Override
            public Object getItemViewType(Object data) {
                if (data instanceof ResourceFragmentTopData) {
                    return 0;
                } else {
                    return -1;
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mBaseExpandableAdapter);
        // Both callbacks are empty, so expanding or collapsing a group triggers nothing here.
        mBaseExpandableAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {

            }

            @Override
            public void onListItemCollapsed(int position) {

            }
        });

        refreshLayout = mBinding.refreshLayout;
        // Pull-to-refresh does not load data itself; it posts a page-1 request that the listener
        // answers with setData.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            ResourceFragmentViewEvent event = new ResourceFragmentViewEvent();
            event.setTag(RESOURCE_LIST_ON_REFRESH);
            event.setPageNum(1);
            event.setParentId(parentId);
            EventBus.getDefault().post(event);
        });
        // Asks for the page after the last merged one, e.g. pageNum 2 requests page 3.
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            ResourceFragmentViewEvent event = new ResourceFragmentViewEvent();
            event.setTag(RESOURCE_LIST_ON_REFRESH);
            event.setParentId(parentId);
            event.setPageNum(pageNum + 1);
            EventBus.getDefault().post(event);
        });
        // Shows the header row before any data arrives.
        ResourceFragmentTopData resourceFragmentTopData = new ResourceFragmentTopData();
        mDatalist.add(resourceFragmentTopData);
        mBaseExpandableAdapter.updateData(mDatalist);
    }

    /**
     * Posted by this view for list refresh and bulk actions; the tag selects the meaning, pageNum
     * is set only for refresh, permitList only for actions.
     */
    public static class ResourceFragmentViewEvent extends BaseEvent {
        private int id;
        private int parentId;
        private int pageNum;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        private ArrayList<CourseResourceItemDto> permitList;

        public ArrayList<CourseResourceItemDto> getPermitList() {
            return permitList;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPermitList(ArrayList<CourseResourceItemDto> permitList) {
            this.permitList = permitList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * -1 selects the "nothing published" text, worded for students or teachers by isStu; any other
     * type selects the "nothing of this type" text.
     */
    public void setResourceType(int type) {
        this.type = type;
        if (type == -1) {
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

    /**
     * Tag values posted in ResourceFragmentViewEvent for list loading and the three bulk actions.
     */
    public static final String RESOURCE_LIST_ON_REFRESH = "RESOURCE_LIST_ON_REFRESH";
    public static final String RESOURCE_DELETE_CLICK = "resource_delete_click";
    public static final String RESOURCE_PERMIT_CLICK = "resource_permit_click";
    public static final String RESOURCE_MOVE_CLICK = "resource_move_click";


    /**
     * Merges one page result: ends both refresh spinners and hides the loading view first, so a
     * null dto still clears the loading state.
     */
    public void setData(CourseResourceDto dto) {

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        setResourceType(type);
        boolean havefolder = false;
        mBinding.loadingView.setVisibility(GONE);
        if (dto != null && dto.getList() != null) {

            // Page 1 replaces everything: both lists are emptied and the header row is re-added so
            // it stays at index 0.
            if (dto.getPageNum() == 1) {
                pageNum = 1;
                mDatalist.clear();
                resourceItemDtoList.clear();
                ResourceFragmentTopData resourceFragmentTopData = new ResourceFragmentTopData();
                mDatalist.add(resourceFragmentTopData);
            } else {
                // Later pages append to the existing rows.
                pageNum = dto.getPageNum();
            }
            for (CourseResourceItemDto itemDto : dto.getList()) {
                ResourceFragmentGroupData resourceFragmentTopData = new ResourceFragmentGroupData();
                itemDto.setMulti(multi);
                if (multi && itemDto.isChecked() && itemDto.isFolder()) {
                    havefolder = true;
                }
                resourceFragmentTopData.itemDto = itemDto;
                mDatalist.add(resourceFragmentTopData);
                resourceItemDtoList.add(itemDto);
            }
            // Load-more turns off when nothing is loaded or all items are present, e.g. total 25
            // after pages of 20 and 5 gives size 25 and disables it.
            if (resourceItemDtoList.size() == 0 || dto.getTotal() == resourceItemDtoList.size()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

        }
        // Only items from this page are checked for folders.
        bottomView.haveFolder(havefolder);

        // The empty-state view shows when no items are loaded across all pages.
        remindView.setVisibility(resourceItemDtoList.size() == 0 ? VISIBLE : GONE);
        mBaseExpandableAdapter.updateData(mDatalist);
        refreshLayout.finishRefresh();
    }



    /**
     * Ends the spinners; the network error view replaces the list only when just the header row
     * exists, so already loaded items stay visible.
     */
    public void onFailed() {
        mBinding.loadingView.setVisibility(GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mDatalist.size() == 1) {
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
            remindView.setVisibility(VISIBLE);
        }
    }


    /**
     * Implemented by the host to show or hide its add action; setMulti calls it with the inverse
     * of the mode.
     */
    public interface ResourceFragmentViewCallBack {
        void showPlus(boolean isShow);
    }


}
