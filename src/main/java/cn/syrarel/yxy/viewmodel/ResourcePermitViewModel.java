/*
 * Edits the sharing permission and class assignment of one or more course resources. The
 * constructor binds ResourcePermitView. When exactly one item is given, initData then preselects
 * its current share value and loads its bound classes. The classes field is filled either by that
 * request or by setDefaultClass. commit reads it, together with the checked permission, to build
 * one ResourcePermitDto for all items. A successful commit notifies ResourceEvent observers for
 * the first item's parent folder and closes the Activity.
 */
package cn.syrarel.yxy.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.mivatro.uilib.utils.TopToast;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ActivityResourcePermitBinding;
import cn.syrarel.yxy.event.my.ResourceEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.view.ResourcePermitView;

import java.util.ArrayList;

import okhttp.exception.RequestException;

import services.classes.BaseClassDto;
import services.course.dto.CourseResourceItemDto;
import services.course.dto.ResourcePermitDto;
import services.course.service.CourseResourceService;

public class ResourcePermitViewModel extends BaseViewModel {
	private ResourcePermitView						resourcePermitView;
	private CourseResourceService					service	= new CourseResourceService();
	private Context									mContext;
	private ArrayList<CourseResourceItemDto>		itemDtos;
	private ActivityResourcePermitBinding			mBinding;
	private LoadDialog								loadDialog;
	private ArrayList<BaseClassDto>					classes;

	public ResourcePermitViewModel(Context context, ArrayList<CourseResourceItemDto> dto, ActivityResourcePermitBinding binding) {
		this.mContext = context;
		this.itemDtos = dto;
		this.mBinding = binding;
		initView();
		initData();
	}

	@Override
	public void initView() {
		resourcePermitView = mBinding.resourcePermitView;
	}

	@Override
	public void initData() {
		// Defaults come only from a single item; with several items the view keeps its own initial
		// state and no classes are fetched.
		if (itemDtos != null && itemDtos.size() == 1) {
			CourseResourceItemDto dto = itemDtos.get(0);
			resourcePermitView.setDefaultCheck(dto.getShare());
			loadClasses(dto.getId());
		}
		if (itemDtos != null) {
			// One item of type 0 is enough to show the extra setting; the loop stops at the first
			// match.
			for (CourseResourceItemDto item : itemDtos) {
				if (item.getType() == 0) {
					resourcePermitView.showSetting();
					break;
				}
			}
		}
	}

	/**
	 * Replaces the classes that commit will send and shows them in the view.
	 */
	public void setDefaultClass(ArrayList<BaseClassDto> dto) {
		this.classes = dto;
		resourcePermitView.setDefaultClass(dto);
	}

	private void loadClasses(int resourceId) {
		service.getResourceClass(resourceId, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// A null payload keeps whatever classes were set before.
					if (msg.obj != null) {
						classes = (ArrayList<BaseClassDto>) msg.obj;
						resourcePermitView.setDefaultClass(classes);
					}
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
				}
				return false;
			}
		});

	}

	@Override
	public void loadData() {

	}

	public void commit() {
		if (loadDialog == null) {
			// mContext must be an Activity, since it is cast here for the dialog and again for
			// finish on success.
			loadDialog = DialogUtil.getLoadDialog((Activity) mContext);
		}
		loadDialog.startLoading();

		ResourcePermitDto dto = new ResourcePermitDto();
		for (CourseResourceItemDto item : itemDtos) {
			dto.getIds().add(item.getId());
		}
		// With no classes, the DTO's class id list is left as created.
		if (classes != null && classes.size() != 0) {
			for (BaseClassDto item : classes) {
				dto.getClassId().add(item.getClassId());
			}
		} else {
			dto.getClassId();
		}
		dto.setOcId(CourseHomeActivity.courseModel.getId());
		int permit = resourcePermitView.getCheckPermit();
		// -1 from the view means no permission option is checked; the dialog is stopped and
		// nothing is sent.
		if (permit == -1) {
			loadDialog.stopLoading();
			TopToast.makeText(mContext, mContext.getString(R.string.resource_no_permit_check), Toast.LENGTH_SHORT, TopToast.TYPE_ERROR).show();
			return;
		}
		dto.setShare(permit);
		service.setResourcePermit(dto, new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				loadDialog.stopLoading();
				switch (msg.what) {
				case 1:
					// Only the first item's parentId is passed to observers.
					CourseResourceItemDto dto = itemDtos.get(0);
					if (dto != null) {
						ResourceEvent.getInstance().notifyObserverUpdate(dto.getParentId());
					}
					showSuccessToast(mContext, R.string.success);
					((Activity) mContext).finish();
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
					} else if (msg.obj instanceof String) {
						String s = (String) msg.obj;
						showErrorToast(mContext, s);
					} else {
						showErrorToast(mContext, R.string.link_server_failed);
					}
				}
				return false;
			}
		});
	}

	@Override
	public void cancelLoad() {
		if (service != null) {
			service.cancelAll();
		}
	}

}
