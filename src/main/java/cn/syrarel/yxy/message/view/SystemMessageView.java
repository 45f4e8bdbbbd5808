/*
 * A list of system notifications that reports pull-to-refresh and load-more gestures by posting
 * one shared SystemMessageViewEvent on the default EventBus, with its tag set to the matching
 * constant. The receiver loads data and hands it back through setDataAndNotify. It then calls
 * onRefreshComplete or onLoadMoreComplete so the refresh layout stops its indicator. An empty list
 * shows the remind view in place of the rows.
 */
package cn.syrarel.yxy.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnLoadMoreListener;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewSystemMessageBinding;
import cn.syrarel.yxy.message.adapter.SysMessageAdapter;
import cn.syrarel.yxy.model.db.SystemNotifyModel;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.RemindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageView extends LinearLayout {
    private Context mContext;
    private SmartRefreshLayout refreshLayout;
    private SysMessageAdapter sysMessageAdapter;
    private List<SystemNotifyModel> messages;
    /**
     * One event instance is reused for every post and each post overwrites its tag, so a
     * subscriber that keeps the object will see later tags.
     */
    private SystemMessageViewEvent event = new SystemMessageViewEvent();
    private RemindView remindView;

    /**
     * Values placed in the event's tag so subscribers can tell which gesture produced the event.
     */
    public static final String SYSTEM_MESSAGE_VIEW_ON_ITEM_CLICK = "SYSTEM_MESSAGE_VIEW_ON_ITEM_CLICK";
    public static final String SYSTEM_MESSAGE_VIEW_ON_REFRESH = "SYSTEM_MESSAGE_VIEW_ON_REFRESH";
    public static final String SYSTEM_MESSAGE_VIEW_LOAD_MORE = "SYSTEM_MESSAGE_VIEW_LOAD_MORE";

    /**
     * Non-static inner class, so each instance holds a reference to the enclosing view;
     * clickPosition stays 0 until set.
     */
    public class SystemMessageViewEvent{
        private String tag;
        private int clickPosition;

        public int getClickPosition() {
            return clickPosition;
        }

        public void setClickPosition(int clickPosition) {
            this.clickPosition = clickPosition;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public SystemMessageView(Context context) {
        this(context, null);
    }

    public SystemMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView(){
        LayoutInflater inflater = ViewUtil.getInflater(this.getContext());
        // Attaching to this LinearLayout during inflation makes it the parent of the layout, so no
        // addView call is needed.
        ViewSystemMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_system_message, this,true);
        remindView = binding.remindView;
        remindView.setRemindImage(R.drawable.es_04);
        remindView.setRemindText(R.string.warning_sys_notify_empty);
        ListView lvSysMessagelist = binding.lvSysMessagelist;
        refreshLayout = binding.refreshLayout;
        messages = new ArrayList<>();
        // The adapter starts on this empty list until setDataAndNotify hands over real data.
        sysMessageAdapter = new SysMessageAdapter(mContext,messages);
        lvSysMessagelist.setAdapter(sysMessageAdapter);
        // With no items the ListView hides itself and shows remindView with the empty-notice image
        // and text set above.
        lvSysMessagelist.setEmptyView(remindView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                event.setTag(SYSTEM_MESSAGE_VIEW_ON_REFRESH);
                EventBus.getDefault().post(event);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                event.setTag(SYSTEM_MESSAGE_VIEW_LOAD_MORE);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Call after handling an ON_REFRESH event so the refresh header stops showing.
     */
    public void onRefreshComplete(){
        refreshLayout.finishRefresh();
    }

    public void onLoadMoreComplete(){
        refreshLayout.finishLoadMore();
    }

    /**
     * The field takes the caller's list itself rather than a copy, and notifyDataSetChanged makes
     * the ListView redraw from the adapter's new data.
     */
    public void setDataAndNotify(List<SystemNotifyModel> messages){
        this.messages = messages;
        sysMessageAdapter.setMessages(messages);
        sysMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Pass false once no more pages exist so the load-more gesture stops posting events; true
     * turns it back on.
     */
    public void listIsLoadable(boolean b){
        refreshLayout.setEnableLoadMore(b);
    }
}
