/*
 * Lets the user pick a destination folder for a batch of course resources and submits the move.
 * The constructor records the starting folder id. It then either shows that folder's children at
 * once or fetches the course's folder list into ResourceMoveView. mParentId is shared state:
 * loadData writes it and move sends it as the target parent. On a successful move, ResourceEvent
 * observers are notified and a ResourceMoveViewModelEvent is posted on the default EventBus.
 */
package cn.syrarel.yxy.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ActivityResourceMoveBinding;
import cn.syrarel.yxy.event.my.ResourceEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.view.ResourceMoveView;

import java.util.ArrayList;

import okhttp.exception.RequestException;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.BaseCourseModel;
import services.course.dto.CourseResouceMoveDto;
import services.course.dto.CourseResourceItemDto;
import services.course.dto.ResourceFloderDto;
import services.course.service.CourseResourceService;

public class ResourceMoveViewModel extends BaseViewModel {
	private BaseCourseModel			courseModel;
	private ActivityResourceMoveBinding mBinding;
	private ResourceMoveView		resourceMoveView;
	private CourseResourceService	service	= new CourseResourceService();
	private Context					mContext;
	private LoadDialog				dialog;
	private ArrayList<CourseResourceItemDto> movelist;
	/**
	 * Target folder id; stays 0 when no starting folder is passed in.
	 */
	private int		mParentId;
	/**
	 * Cleared after the first folder-list response, so RequestException popups appear only from
	 * the second response on.
	 */
	private boolean	isFirst	= true;
	private ResourceFloderDto dto;
	private ResourceMoveViewModelCallBack callBack;
	
	/**
	 * Carries no data; posting it on the default EventBus is itself the signal that a move
	 * succeeded.
	 */
	public class ResourceMoveViewModelEvent extends BaseEvent {}
	public interface ResourceMoveViewModelCallBack{
		
	}
	
	public ResourceMoveViewModel(Context context, ArrayList<CourseResourceItemDto> movelist, ActivityResourceMoveBinding binding,ResourceFloderDto dto) {
		this.movelist = movelist;
		this.dto = dto;
		if (dto != null) {
			mParentId = dto.getId();
		}
		this.courseModel = CourseHomeActivity.courseModel;
		this.mContext = context;
		this.mBinding = binding;
		initView();
	}

	@Override
	public void initView() {
		resourceMoveView = mBinding.resourceMoveView;
		resourceMoveView.setParentId(mParentId);

		// With a starting folder, its son list is shown directly and no request is made.
		if (dto != null) {
			resourceMoveView.notifyData(dto.getSon());
		}else{
			loadData();
		}
	}
	
	public void setCallBack(ResourceMoveViewModelCallBack callBack){
		this.callBack = callBack;
	}
	
	@Override
	public void loadData() {
		loadData(mParentId);
	}

	/**
	 * fatherId becomes the move target, while the request itself asks for the folder list by
	 * course id.
	 */
	private void loadData(int fatherId) {
		this.mParentId = fatherId;
		if (service == null) {
			service = new CourseResourceService();
		}
		service.getFolderList(courseModel.getId(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					ArrayList<ResourceFloderDto> list = (ArrayList<ResourceFloderDto>) msg.obj;
					resourceMoveView.notifyData(list);
					break;
				case 0:
					if (msg.obj instanceof RequestException) {
						RequestException e = (RequestException) msg.obj;
						if(!isFirst){
							if(e.isPopNormal()){
								getNormalPop(mContext, e.getMessage()).show();
							}else if(e.isPopToast()){
								showErrorToast(mContext, e.getMessage());
							}else{
								getErrorPop(mContext, e.getMessage()).show();
							}
						}
					}else{
						showErrorToast(mContext, R.string.networkerror);
						
					}
					// Runs on every failure, including the first one, where the popup above is
					// suppressed.
					resourceMoveView.onFailed(null);
					break;
				}
				isFirst = false;
				return false;
			}
		});
	}

	public void move() {
		if (dialog == null) {
			// mContext is cast to Activity here, so the context passed to the constructor must be
			// an Activity.
			dialog = DialogUtil.getLoadDialog((Activity) mContext);
		}
		if (service == null) {
			service = new CourseResourceService();
		}
		dialog.startLoading(mContext.getResources().getString(R.string.move_ing));
		CourseResouceMoveDto dto = new CourseResouceMoveDto();
		dto.setOcId(courseModel.getId());
		dto.setParentId(mParentId);
		boolean pathNoChange = false;
		// If any one item already sits in the target folder, the whole batch is refused. For
		// example, moving items with parents 5 and 7 into folder 5 stops here and nothing is sent.
		for (CourseResourceItemDto item : movelist) {
			if (item.getParentId() == mParentId) {
				pathNoChange = true;
			}
			dto.getContentIds().add(item.getId());
		};
		
		//移动路径如果没有改变，提示无需移动
		if(pathNoChange){
			getErrorPop(mContext, mContext.getString(R.string.resource_move_path_no_change)).show();
			dialog.dismiss();
			return;
		}

		service.moveResource(dto, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Dismissed before the switch so the dialog closes on both success and failure.
				dialog.dismiss();

				switch (msg.what) {
				case 1:
					ResourceEvent.getInstance().notifyObserverUpdate();
					showSuccessToast(mContext, R.string.move_success);
				    EventBus.getDefault().post(new ResourceMoveViewModelEvent());
					break;
				case 0:
					if (msg.obj instanceof RequestException) {
						RequestException e = (RequestException) msg.obj;
						if(e.isPopNormal()){
							getNormalPop(mContext, e.getMessage()).show();
						}else if(e.isPopToast()){
							showErrorToast(mContext, e.getMessage());
						}else{
							getErrorPop(mContext, e.getMessage()).show();
						}
					}else{
						showErrorToast(mContext, R.string.link_server_failed);
						
					}
					resourceMoveView.onFailed(null);
					break;
				}
				return false;
			}
		});
	}

	@Override
	public void initData() {
	}

	@Override
	public void cancelLoad() {
		if (service != null) {
			service.cancelAll();
		}
	}
}
