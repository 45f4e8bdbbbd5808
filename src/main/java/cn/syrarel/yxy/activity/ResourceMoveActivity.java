/*
 * Shows one folder level of a picker for moving course resources and carries out the move from
 * there. The intent supplies the resources being moved, a parent id and, below the root, the
 * folder being shown, whose id then replaces the parent id; a view model loads the folder contents
 * and performs the move. Event bus messages drive the screen: view events matching this level's id
 * reload, cancel or confirm; a view model event finishes every registered instance; folder clicks
 * open a new stacked instance for the clicked folder. Only the resumed instance reacts to clicks,
 * so lower levels in the stack stay inert.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityResourceMoveBinding;
import cn.syrarel.yxy.model.ResourceMoveItem;
import cn.syrarel.yxy.view.ResourceMoveView;
import cn.syrarel.yxy.viewmodel.ResourceMoveViewModel;
import cn.syrarel.yxy.widget.TitleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.CourseResourceItemDto;
import services.course.dto.ResourceFloderDto;

public class ResourceMoveActivity extends BaseActivity implements
		ResourceMoveViewModel.ResourceMoveViewModelCallBack {

	public static final String PARENT_ID_KEY = "parent_id_key";
	public static final String RESOURCE_ITEM_LIST_KEY = "resource_item_liet_key";
	public static final String RESOURCE_ITEM_KEY = "resource_item_key";

	private ActivityResourceMoveBinding mBinding;
	private ResourceMoveViewModel mViewModel;
	private TitleView titleView;
	private int parentId;
	private ResourceFloderDto dto;
	private ArrayList<CourseResourceItemDto> list;
	private boolean resumed;

	public static Intent intent(Context context) {
		return new Intent(context, ResourceMoveActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerEventBus(this);
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_resource_move);
		// Defaults to 0 when the extra is absent, and is overwritten below when a folder is
		// supplied.
		parentId = getIntent().getIntExtra(PARENT_ID_KEY, 0);
		list = (ArrayList<CourseResourceItemDto>) getIntent()
				.getSerializableExtra(RESOURCE_ITEM_LIST_KEY);
		dto = (ResourceFloderDto) getIntent().getSerializableExtra(
				RESOURCE_ITEM_KEY);
		// This id is the key that view events must match, so a nested level reacts only to its own
		// view's events.
		if (dto != null)
			parentId = dto.getId();
		mViewModel = new ResourceMoveViewModel(this, list, mBinding, dto);
		mViewModel.setCallBack(this);
		initView();
		// The root level has no folder, so it offers no back button; the only way out there is the
		// cancel event.
		showBackButton(dto != null);
	}

	private void initView() {
		titleView = mBinding.titleView;
		if (dto != null && dto.getTitle() != null) {
			titleView.setTitle(dto.getTitle());
		} else {
			titleView.setTitle(R.string.resource);
		}
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEventBus(ResourceMoveView.ResourceMoveViewEvent event) {
		// Every stacked instance receives the event, so those whose id differs ignore it.
		if (event.getParentId() != parentId)
			return;
		switch (event.getTag()) {
			case "resource_move_refresh":
				mViewModel.loadData();
				break;
			case "resource_move_cancel":
				finish();
				break;
			case "resource_move_confirm":
				mViewModel.move();
				break;
		}
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEventBus(ResourceMoveViewModel.ResourceMoveViewModelEvent event) {
		finish();
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEventBus(ResourceMoveItem.ResourceMoveItemEvent event) {
		// Only the level currently in the foreground handles item clicks.
		if (!resumed)
			return;
		ResourceFloderDto clickedDto = event.getDto();
		boolean flag = false;
		// Sets the flag if the clicked folder is one of the resources being moved, so a folder is
		// never moved into itself.
		for (CourseResourceItemDto resource : list) {
			if (resource.getId() == clickedDto.getId()) {
				flag = true;
			}
		}

		if (flag) {
			getErrorPop(getString(R.string.resource_move_self)).show();
			return;
		}
		// Opens the next level with the same moved list, this level's id and the clicked folder,
		// whose id becomes the new level's key.
		ActivityRouter.resourceMove(this, list, parentId, clickedDto);
	}

	private void showBackButton(boolean flag) {
		if (flag) {
			titleView.showBackButton(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		} else {
			// Invisible rather than gone, so the hidden button still takes up its space in the
			// title bar.
			titleView.getmLeftButton().setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering first stops further events from reaching a view model that is being
		// cancelled.
		unregisterEventBus(this);
		mViewModel.cancelLoad();
	}
}
