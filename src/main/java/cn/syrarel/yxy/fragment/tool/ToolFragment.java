/*
 * Lists the signed-in account's tools in a vertical list, with a placeholder view for the empty
 * and error cases. onCreateView registers for EventBus, inflates the layout, reads the account
 * from Session, builds the views, starts a load and subscribes to network changes. loadData
 * fetches tools through ApplicationsApi and feeds the reply into the adapter on the handler's
 * thread. Pull-to-refresh and a regained connection both call it again. A tapped row arrives as a
 * ToolFragmentItemEvent and opens the tool through H5Router. onDestroy cancels requests and drops
 * both subscriptions.
 */
package cn.syrarel.yxy.fragment.tool;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.mivatro.uilib.adapter.CommonRcvAdapter;
import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.mivatro.uilib.adapter.util.IAdapter;
import cn.mivatro.uilib.view.RecyclerViewEmptySupport;
import cn.syrarel.core.event.NetworkEvent;
import cn.syrarel.yxy.H5Router;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.api.ApplicationsApi;
import cn.syrarel.yxy.databinding.FragmentToolBinding;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.model.ToolsDto;
import cn.syrarel.yxy.view.RemindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Account;
import services.core.Session;

public class ToolFragment extends BaseFragment implements Observer, View.OnClickListener {

    private FragmentToolBinding mDataBinding;
    private RecyclerViewEmptySupport mRecyclerView;
    private Account mAccount;


    /**
     * Called by the NetworkEvent observable through java.util.Observer; notifications from any
     * other observable are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Reload when the network comes back while the fragment is not entered
        if (o instanceof NetworkEvent) {
            // Reloads only when isFragmentEnter is false and the device reports a connection.
            if (!isFragmentEnter() && NetWorkUtil.isNetWorkConnected(getActivity())) {
                loadData();
            }
        }
    }

    @Override
    public void initVariables() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the views exist; the matching unregister is in onDestroy.
        registerEventBus(this);
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tool, container, false);
        // Read once per view creation, then used both for the user ID in loadData and when opening
        // a tool.
        mAccount = Session.session().getAccount();
        initViews(savedInstanceState);
        loadData();
        // The observer is added after the first load, so a network change can only trigger later
        // reloads.
        NetworkEvent.networkEvent().addObserver(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRecyclerView = mDataBinding.recyclerView;
        RemindView remindView = mDataBinding.remindView;
        remindView.setRemindImage(R.drawable.es_04);
        remindView.setRemindText(R.string.networkerror);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(manager);
        // The RemindView shows whenever the adapter is empty. It starts with the network-error
        // text, and loadData replaces that text depending on the reply.
        mRecyclerView.setEmptyView(remindView);
        // The adapter starts with no data. loadData later casts it to IAdapter to set the tools.
        mRecyclerView.setAdapter(getAdapter(null));
        mDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the activity is used to open
     * the tool.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ToolFragmentItem.ToolFragmentItemEvent event) {
        ToolsDto app = event.getApp();
        H5Router.appsWeb(getActivity(), app, mAccount);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void loadData() {
        // The handler uses the looper of the calling thread. Overriding dispatchMessage sends
        // every message straight into this code.
        ApplicationsApi.instance().getTools(mAccount.getUserID(), new Handler(Looper.myLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                // The loading view is hidden and the refresh is finished on every reply, whether
                // it succeeds or not.
                mDataBinding.loadingView.setVisibility(View.GONE);
                mDataBinding.refreshLayout.finishRefresh();
                // A non-null reply is treated as the tool list; an empty list only changes the
                // placeholder text. A null reply shows empty_data_error and leaves the previous
                // rows in the adapter.
                if (msg.obj != null) {
                    ArrayList<ToolsDto> apps = (ArrayList<ToolsDto>) msg.obj;
                    if (apps.size() == 0) {
                        mDataBinding.remindView.setRemindText(R.string.remind_tools_empty);
                    }
                    ((IAdapter<ToolsDto>) mRecyclerView.getAdapter()).setData(apps);
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    mDataBinding.remindView.setRemindText(R.string.empty_data_error);
                }
            }
        });

    }


    private CommonRcvAdapter<ToolsDto> getAdapter(List<ToolsDto> list) {
        return new CommonRcvAdapter<ToolsDto>(list) {
            @Override
            public Object getItemType(ToolsDto dto) {
                //Here we use only one kind of layout by default so the return type doesn't matter
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                //Here we use only one kind of layout by default
                return new ToolFragmentItem();
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels all pending requests on the shared ApplicationsApi instance before the EventBus
        // and network subscriptions are removed.
        ApplicationsApi.instance().cancelAll();
        unregisterEventBus(this);
        NetworkEvent.networkEvent().deleteObserver(this);
    }


}
