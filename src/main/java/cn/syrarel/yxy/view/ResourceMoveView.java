/*
 * Shows a pull-to-refresh list of resource folders (ResourceFloderDto) and turns the user's
 * actions into events instead of handling them here. Pull-to-refresh, cancel and confirm each post
 * a ResourceMoveViewEvent on the default EventBus, carrying a tag and the current parentId.
 * Whoever receives the event loads or acts, then answers through notifyData with a list or
 * onFailed on error. Both of those stop the refresh animation, hide the loading indicator and
 * decide whether the reminder view is shown, based on the list last received. Call setParentId
 * before the user acts so the events carry the intended folder id; until then it is 0.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.mivatro.uilib.adapter.CommonRcvAdapter;
import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.mivatro.uilib.adapter.util.IAdapter;
import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.view.PageLoadingView;
import cn.mivatro.uilib.view.RecyclerViewEmptySupport;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewResourceMoveBinding;
import cn.syrarel.yxy.model.ResourceMoveItem;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ResourceFloderDto;

public class ResourceMoveView extends BaseView<ArrayList<ResourceFloderDto>>{

    private RecyclerViewEmptySupport mRecyclerView;
    /**
     * Copied into every event that sendEvent posts. It stays 0 until setParentId is called.
     */
    private int parentId;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    private SmartRefreshLayout refreshLayout;
    private PageLoadingView loadingView;
    private RemindView remindView;

    /**
     * Holds the list most recently passed to notifyData. onFailed checks it so that a failure
     * after a successful load keeps the rows on screen and hides the reminder.
     */
    private ArrayList<ResourceFloderDto> resourceDto;

    /**
     * Tag values set on the posted events, so one subscriber can tell refresh, cancel and confirm
     * apart by comparing the tag.
     */
    public static final String RESOURCE_MOVE_REFRESH = "resource_move_refresh";
    public static final String RESOURCE_MOVE_CANCEL = "resource_move_cancel";
    public static final String RESOURCE_MOVE_CONFIRM = "resource_move_confirm";

    /**
     * An inner, non-static class, so each event keeps a reference to the view that created it. Its
     * parentId is a snapshot taken when the event was posted.
     */
    public class ResourceMoveViewEvent extends BaseEvent{
        private int parentId;

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }

    /**
     * Creates a fresh event on each call and reads parentId at that moment, so a later setParentId
     * only affects events posted afterwards.
     */
    private void sendEvent(String tag){
        ResourceMoveViewEvent event = new ResourceMoveViewEvent();
        event.setTag(tag);
        event.setParentId(parentId);
        EventBus.getDefault().post(event);
    }

    public ResourceMoveView(Context context) {
        super(context);
    }

    public ResourceMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();

        // Passing attach=true makes the inflated layout a child of this view. All the child views
        // below are taken from this binding.
        ViewResourceMoveBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_move, this, true);
        mRecyclerView = binding.recyclerView;
        loadingView = binding.loadingView;
        remindView = binding.remindView;
        // Sets the reminder to the empty-state image and text before any data arrives. Whether it
        // is visible is decided later.
        setRemind(false);
        TextView cancel = binding.cancel;
        TextView confirm = binding.confirm;
        confirm.setTextColor(getResources().getColorStateList(R.color.btn_alpha_white_text));

        refreshLayout = binding.refreshLayout;
        // Loads nothing itself. The refresh animation keeps running until notifyData or onFailed
        // calls finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendEvent(RESOURCE_MOVE_REFRESH);
            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(RESOURCE_MOVE_CANCEL);
            }
        });

        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(RESOURCE_MOVE_CONFIRM);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Makes the layout manager return its child views to the recycled pool when the
        // RecyclerView is detached from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with a null list; notifyData fills it later. notifyData casts this adapter to
        // IAdapter, so any replacement adapter must implement that interface.
        mRecyclerView.setAdapter(getAdapter(null));
    }

    @Override
    public void onFailed(Object info) {
        super.onFailed(info);

        refreshLayout.finishRefresh();
        loadingView.setVisibility(GONE);
        // Switches the reminder to the network-error image and text. Example: the first load fails
        // while resourceDto is still null, so the error is shown. If an earlier call had delivered
        // three folders, the reminder is hidden and those three rows stay.
        setRemind(true);
        if (resourceDto == null || resourceDto.size() == 0) {
            remindView.setVisibility(VISIBLE);
        } else {
            remindView.setVisibility(GONE);
        }
    }

    /**
     * Only swaps the image and text; callers set the visibility themselves.
     */
    private void setRemind(boolean isNetWorkError) {
        if (isNetWorkError) {
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
        } else {
            remindView.setRemindImage(R.drawable.es_04);
            remindView.setRemindText(R.string.resource_no_publish_resource_tea);
        }
    }

    @Override
    public void notifyData(ArrayList<ResourceFloderDto> list) {
        super.notifyData(list);

        // Resets the reminder to the empty-state content, because an earlier onFailed may have
        // left it showing the network error.
        setRemind(false);
        // Stored before the visibility check so a later onFailed sees this list.
        resourceDto = list;
        refreshLayout.finishRefresh();
        loadingView.setVisibility(GONE);
        // A null or empty list shows the "no published resource" reminder. A list of any size
        // above zero hides it.
        if (list == null || list.size() == 0) {
            remindView.setVisibility(VISIBLE);
        } else {
            remindView.setVisibility(GONE);
        }
        ((IAdapter<ResourceFloderDto>) mRecyclerView.getAdapter()).setData(list == null ? null : list);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Every item reports type 0, so createItem always builds a ResourceMoveItem for every row.
     */
    private CommonRcvAdapter<ResourceFloderDto> getAdapter(List<ResourceFloderDto> list) {
        return new CommonRcvAdapter<ResourceFloderDto>(list) {

            @Override
            public Object getItemType(ResourceFloderDto s) {
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                return new ResourceMoveItem();
            }
        };
    }
}
