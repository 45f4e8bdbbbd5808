/*
 * Shows one channel of course resources, chosen by the integer CHANNEL_CODE argument, and reloads
 * it through a view model. Loads are triggered by first visibility, by a local broadcast that
 * marks the list stale until the next resume, by an EventBus refresh event for the same type, and
 * by a network change while the list is empty. The view model owns the binding and the loading;
 * this fragment only decides when to call loadData or cancelLoad. The receiver, event bus and
 * network observer are released in onDestroy, while a pending load is cancelled in onDestroyView.
 */
package cn.syrarel.yxy.fragment.recourse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.syrarel.core.event.NetworkEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.FragmentRecourseItemBinding;
import cn.syrarel.yxy.fragment.LazyLoadFragment;
import cn.syrarel.yxy.fragment.recourse.viewmodel.ResourceFragmentItemViewModel;
import cn.syrarel.yxy.view.ResourceFragmentItemView;

import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourceItemFragment extends LazyLoadFragment implements Observer {
	public final static String CHANNEL_CODE = "CHANNEL_CODE";
	private final String RESOURCE_CHANGE = "UNotificationNameCourseResourceChange";

	private FragmentRecourseItemBinding mDataBinding;
	private ResourceFragmentItemViewModel mViewModel;
	private int type;
	private BroadcastReceiver receiver;
	private boolean needLoad;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		registerEventBus(this);
		// The receiver is created once per instance, so a recreated view does not register a
		// second receiver.
		if (receiver == null) initData();
		// The argument must be present and hold an Integer; the cast unboxes it, so a missing
		// CHANNEL_CODE throws.
		type = (int) getArguments().get(CHANNEL_CODE);
		mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recourse_item,
				container, false);
		mViewModel = new ResourceFragmentItemViewModel(getActivity(), mDataBinding);
		mViewModel.setResourceType(type);
		NetworkEvent.networkEvent().addObserver(this);

		return mDataBinding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A broadcast only sets this flag, which defers the reload to the next resume. Clearing
		// the flag makes one or more changes cause a single load.
		if (needLoad) {
			mViewModel.loadData();
			needLoad = false;
		}
	}

	private void initData() {
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				needLoad = true;
			}
		};
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(RESOURCE_CHANGE);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, mIntentFilter);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEventBus(ResourceFragmentItemView.ResourceFragmentItemViewEvent event) {
		switch (event.getTag()) {
			// Every channel's fragment receives refresh requests; only the one whose type matches
			// the request model reloads, using that request.
			case "RESOURCE_LIST_ON_REFRESH":
			//更新列表
				if (event.getRequestModel().getType() != type) {
					return;
				}
				mViewModel.loadData(event.getRequestModel());
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
			receiver = null;
		}
		unregisterEventBus(this);
		NetworkEvent.networkEvent().deleteObserver(this);

	}

	/**
	 * 当网络状态发生变化时，回调此方法
	 */
	@Override
	public void update(Observable o, Object arg) {
		// Reloads only when isFragmentEnter returns false, the device is connected and the list
		// holds no items, so a list that already has items is not fetched again.
		if (o instanceof NetworkEvent) {
			if (!isFragmentEnter()) {
				if (NetWorkUtil.isNetWorkConnected(getActivity())) {
					if (mDataBinding.resourceItemView.getResourceItemDtoList().size() == 0)
						mViewModel.loadData();
				}
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops an in-flight load while the view that would show its result is being torn down.
		mViewModel.cancelLoad();
	}

	@Override
	public void onFragmentFirstVisible() {
		super.onFragmentFirstVisible();
		// The first load waits until the fragment is first visible, so pages that have not yet
		// been shown do not fetch.
		mViewModel.loadData();
	}
}
