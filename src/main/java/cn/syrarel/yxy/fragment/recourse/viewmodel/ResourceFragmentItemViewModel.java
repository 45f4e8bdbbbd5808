/*
 * Loads the course resources of one type for the current course and passes them to the bound
 * resource item view. setResourceType must run before loadData, because it builds the request
 * model that loadData sends; without it loadData dereferences a null model. Replies arrive through
 * a Handler. A success hands the resource list to the view. A failure shows a message and marks
 * the view as failed. cancelLoad stops requests on the same lazily created service.
 */
package cn.syrarel.yxy.fragment.recourse.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentRecourseItemBinding;
import cn.syrarel.yxy.view.ResourceFragmentItemView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import okhttp.exception.RequestException;

import services.activity.model.ResourceRequestModel;
import services.course.dto.CourseResourceDto;
import services.course.service.CourseResourceService;

public class ResourceFragmentItemViewModel extends BaseViewModel {

    private CourseResourceService service;
    private ResourceRequestModel requestModel;
    private CourseResourceDto courseResourceDto;
    private int type;//资源类型

    private FragmentRecourseItemBinding mBinding;
    private ResourceFragmentItemView resourceItemView;

    /**
     * Stays true until the first reply is handled; while true, server-side RequestException
     * messages are not shown, so a failed initial load only marks the view as failed.
     */
    private boolean isFirst = true;
    private Context mContext;


    public ResourceFragmentItemViewModel(Context mContext, FragmentRecourseItemBinding binding) {
        this.mContext = mContext;
        mBinding = binding;
        initView();
    }

    @Override
    public void initView() {
        resourceItemView = mBinding.resourceItemView;
    }

    public void setResourceType(int type) {
        this.type = type;
        resourceItemView.setResourceType(type);
        // Only rebuilds the request for the new type; nothing is fetched until loadData is called.
        initData();
    }

    @Override
    public void initData() {
        requestModel = new ResourceRequestModel();
        requestModel.setPageNum(1);
        // Page 1 with a page size of 1000 fetches the list in a single request; no later pages are
        // ever asked for.
        requestModel.setPageSize(1000);
        // Reads the static course model on CourseHomeActivity, so it must already be set when the
        // type is chosen.
        requestModel.setOcId(CourseHomeActivity.courseModel.getId());
        requestModel.setType(type);
    }

    @Override
    public void loadData() {
        loadData(requestModel);
    }

    public void loadData(ResourceRequestModel requestModel) {
        // The course id is refreshed before every request, so a course model replaced since
        // initData is still used.
        requestModel.setOcId(CourseHomeActivity.courseModel.getId());
        // Created once and reused, so cancelLoad can cancel requests started by any earlier load.
        if (service == null) {
            service = new CourseResourceService();
        }

        service.getResourceList(requestModel, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what 0 is treated as failure, with obj either a RequestException or something
                // else; what 1 is success, with a CourseResourceDto in obj.
                switch (msg.what) {
                    case 0:
                        if (msg.obj instanceof RequestException) {
                            RequestException e = (RequestException) msg.obj;
                            // Only the server-supplied messages are held back on the first reply;
                            // the generic network-error toast below is shown even then.
                            if (!isFirst) {
                                if (e.isPopNormal()) {
                                    getNormalPop(mContext, e.getMessage()).show();
                                } else if (e.isPopToast()) {
                                    showErrorToast(mContext, e.getMessage());
                                } else {
                                    getErrorPop(mContext, e.getMessage()).show();
                                }
                            }
                        } else {
                            showErrorToast(mContext, R.string.networkerror);
                        }
                        mBinding.resourceItemView.onFailed();
                        break;
                    case 1:
                        courseResourceDto = (CourseResourceDto) msg.obj;
                        mBinding.resourceItemView.setData(courseResourceDto);
                        break;
                }
                // Cleared after any handled message, whether it reports success or failure.
                isFirst = false;
                return false;
            }
        }));
    }

    @Override
    public void cancelLoad() {
        if (service != null) {
            service.cancelAll();
        }
    }
}
