/*
 * Shows a pull-to-refresh list of classes that a caller fills through notifyData or onFailed.
 * Pulling to refresh only posts a CourseClassSelectViewEvent on the default EventBus, and the view
 * then waits for one of those two callbacks. Each callback ends the refresh animation and hides
 * the loading view. A single remind view serves as both the empty state and the error state:
 * setRemind picks its image and text, and the list last passed to notifyData decides whether it is
 * shown.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import cn.syrarel.yxy.databinding.ViewCourseClassSelectBinding;
import cn.syrarel.yxy.model.CourseClassSelectItem;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.classes.BaseClassDto;
import services.course.dto.CourseResourceItemDto;

public class CourseClassSelectView extends BaseView<ArrayList<BaseClassDto>> {
    /**
     * Tag set on every refresh event this view posts.
     */
    public final static String COURSE_CLASS_SELECT_VIEW = "course_class_select_view";

    /**
     * Last list passed to notifyData. onFailed reads it to decide whether a failure should cover
     * the screen, so rows already shown stay visible if a later load fails.
     */
    private ArrayList<BaseClassDto> allClassList;
    private RecyclerViewEmptySupport mRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private PageLoadingView loadingView;
    private RemindView remindView;

    public CourseClassSelectView(Context context) {
        super(context);
    }

    public CourseClassSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a fresh event on each call that carries only the tag; its itemDto stays null.
     */
    private void sendEvent(String tag) {
        CourseClassSelectViewEvent event = new CourseClassSelectViewEvent();
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initView() {
        super.initView();
        // Inflates with attachToRoot true, so the layout's views become children of this view.
        // Every field below is read from this binding, so notifyData and onFailed must not run
        // before initView.
        ViewCourseClassSelectBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_class_select, this, true);
        mRecyclerView = binding.recyclerView;
        loadingView = binding.loadingView;
        remindView = binding.remindView;
        // Starts the remind view in its empty-list look rather than its network-error look.
        setRemind(false);

        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendEvent(COURSE_CLASS_SELECT_VIEW);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with a null list. notifyData later swaps in data through an IAdapter
        // cast, so the adapter installed here must stay a CommonRcvAdapter.
        CommonRcvAdapter<BaseClassDto> adapter = getAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailed(Object tag) {
        super.onFailed(tag);
        refreshLayout.finishRefresh();
        loadingView.setVisibility(View.GONE);

        // Switches the remind view to the network-error image and text, but the next branch shows
        // it only when no classes were delivered before. If an earlier list was non-empty, the
        // error stays hidden and the old rows remain.
        setRemind(true);

        if (allClassList == null || allClassList.size() == 0) {
            remindView.setVisibility(View.VISIBLE);
        } else {
            remindView.setVisibility(View.GONE);
        }
    }

    private void setRemind(boolean isError) {
        if (isError) {
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
        } else {
            remindView.setRemindImage(R.drawable.es_04);
            remindView.setRemindText(R.string.resource_no_publish_resource_tea);
        }
    }

    @Override
    public void notifyData(ArrayList<BaseClassDto> data) {
        // Resets the remind view to its empty-list look first, so an error look left by an earlier
        // onFailed does not remain when an empty list arrives.
        setRemind(false);
        this.allClassList = data;
        refreshLayout.finishRefresh();
        loadingView.setVisibility(View.GONE);
        if (data == null || data.size() == 0) {
            remindView.setVisibility(View.VISIBLE);
        } else {
            remindView.setVisibility(View.GONE);
        }
        ((IAdapter<BaseClassDto>) mRecyclerView.getAdapter()).setData(data);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }


    private CommonRcvAdapter<BaseClassDto> getAdapter(List<BaseClassDto> list) {
        return new CommonRcvAdapter<BaseClassDto>(list) {
            @Override
            public Object getItemType(BaseClassDto baseClassDto) {
                // Every class gets the same type, so createItem receives 0 for each row and builds
                // a CourseClassSelectItem.
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                return new CourseClassSelectItem();
            }
        };
    }

    /**
     * Inner, non-static event type posted on refresh; its tag comes from BaseEvent, and this view
     * never sets its itemDto.
     */
    public class CourseClassSelectViewEvent extends BaseEvent {
        private CourseResourceItemDto itemDto;

        public CourseClassSelectViewEvent() {
        }

        public CourseResourceItemDto getItemDto() {
            return itemDto;
        }

        public void setItemDto(CourseResourceItemDto itemDto) {
            this.itemDto = itemDto;
        }
    }

}
