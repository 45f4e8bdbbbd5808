/*
 * Drives one paged activity list inside a FragmentActivityItemBinding, where the resource type
 * chosen in setResourceType decides which ActivityServices list call is made. setResourceType must
 * run first: it sets up the item view, registers a type-selection callback and calls initData,
 * which creates the shared requestModel. Every load goes through loadData(ActivityRequestModel),
 * which stores the given model as the current one, stamps the course id on it and hands it to the
 * view before requesting. All list calls report to the same callback, which fills or fails the
 * view and holds back exception pop-ups for the first response.
 */
package cn.syrarel.yxy.fragment.activity.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentActivityItemBinding;
import cn.syrarel.yxy.fragment.activity.view.ActivityClassroomTopItemView;
import cn.syrarel.yxy.view.ActivityFragmentItemView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import okhttp.exception.RequestException;

import services.activity.ActivityServices;
import services.activity.model.ActivityModelDto;
import services.activity.model.ActivityRequestModel;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;

public class ActivityFragmentItemViewModel extends BaseViewModel {

    private ActivityFragmentItemView activtyItemView;

    private FragmentActivityItemBinding mBinding;

    private ActivityRequestModel requestModel;

    private ActivityServices service;

    private BaseCourseModel courseModel;

    private ActivityModelDto activityModelDto;

    private Context mContext;
    /**
     * Resource type set by setResourceType, from 0 to 4. Any other value makes loadData send no
     * request.
     */
    private int type;

    /**
     * True until the first response of any kind is handled. While it is true, failures carrying a
     * RequestException show no pop-up or toast.
     */
    private boolean isFirst = true;

    public ActivityFragmentItemViewModel(Context context, FragmentActivityItemBinding binding){
        this.mContext = context;
        this.mBinding = binding;
        this.courseModel = CourseHomeActivity.courseModel;
        initView();
    }

    public ActivityFragmentItemView getActivtyItemView(){
        return activtyItemView;
    }

    /**
     * Copies only the user id and class id onto the current model, keeping its page, page size and
     * type, then reloads. requestModel exists only after setResourceType has run initData.
     */
    public void setTopRequestModel(ActivityRequestModel model){
        requestModel.setUserId(model.getUserId());
        requestModel.setClassId(model.getClassId());
        loadData(requestModel);
    }

    public ActivityRequestModel getRequestModel(){
        return requestModel;
    }

    @Override
    public void initView() {
        activtyItemView = mBinding.activtyItemView;
    }


    public void setResourceType(int resourceType){
        this.type = resourceType;
        activtyItemView.setTypeList(resourceType);
        activtyItemView.setResourceType(resourceType);
        activtyItemView.setCallBack(new ActivityClassroomTopItemView.ActivityTypeSelectCallBack() {
            @Override
            public void result(int type) {
                // A newly selected type starts again from page 1, so its results are not offset by
                // the page reached under the previous type.
                requestModel.setPageNum(1);
                requestModel.setType(type);
                loadData(requestModel);
            }
        });
        initData();
    }

    @Override
    public void initData() {

        requestModel = new ActivityRequestModel();
        requestModel.setPageNum(1);
        requestModel.setPageSize(20);
        requestModel.setClassId(-1);
        requestModel.setType(-1);
        // Admin teachers filter by their own user id. Everyone else sends -1 for the user id, as
        // for the class id and type here.
        if(courseModel instanceof CourseModelTea && ((CourseModelTea) courseModel).isAdmin()){
            requestModel.setUserId(mAccount.getUserID());
        }else{
            requestModel.setUserId(-1);
        }
    }

    @Override
    public void loadData() {
        loadData(requestModel);
    }


    public void loadData(ActivityRequestModel fragmentRequestModel) {

        // Because the stored model is replaced, a later loadData() or setTopRequestModel works on
        // whichever model was passed last.
        this.requestModel = fragmentRequestModel;

        fragmentRequestModel.setOcId(courseModel.getId());
        activtyItemView.setModel(fragmentRequestModel);

        if(service == null){
            service = new ActivityServices();
        }

        switch (type){
            case 0:
                service.getAllActivityList(fragmentRequestModel, callback);
                break;
            case 1:
                service.getHomeWorkList(fragmentRequestModel, callback);
                break;
            case 2:
                service.getClassRoomList(fragmentRequestModel, callback);
                break;
            case 3:
                // Example: with a CourseModelTea whose isAdmin is true, isTeacher becomes true; a
                // student course or a non-admin teacher gives false.
                boolean isTeacher = false;
                if(courseModel instanceof CourseModelTea){
                    if(((CourseModelTea) courseModel).isAdmin()){
                        isTeacher = true;
                    }
                }
                service.getDiscussList(fragmentRequestModel, isTeacher, callback);
                break;
            case 4:
                service.getLiveList(fragmentRequestModel, callback);
                break;
        }
    }

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 0 = request failed, 1 = request succeeded
            switch (msg.what) {
                case 0:
                    if(msg.obj instanceof RequestException){
                        RequestException exception = (RequestException) msg.obj;
                        if(!isFirst){
                            if(exception.isPopNormal()){
                                getNormalPop(mContext, exception.getMessage()).show();
                            }else if(exception.isPopToast()){
                                showErrorToast(mContext, exception.getMessage());
                            }else{
                                getErrorPop(mContext, exception.getMessage()).show();
                            }
                        }
                    }else{
                        // Failures without a RequestException show the network error toast, even
                        // on the first response.
                        showErrorToast(mContext, R.string.networkerror);
                    }
                    // The view is told of every failure, whether or not a message was shown.
                    mBinding.activtyItemView.onFailed();
                    break;
                case 1:
                    activityModelDto = (ActivityModelDto) msg.obj;
                    mBinding.activtyItemView.setData(activityModelDto);

                    break;
            }
            isFirst = false;
            // Returning false tells the Handler that the message was not fully handled.
            return false;
        }
    };

    @Override
    public void cancelLoad() {
        if(service != null){
            service.cancelAll();
        }
    }
}
