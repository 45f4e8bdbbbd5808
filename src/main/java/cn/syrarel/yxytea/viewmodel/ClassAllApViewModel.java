/*
 * Shows every user who applied to join a course. The list comes from the launching intent's
 * "APPLY_USER_DTO_LIST" extra when that extra is present. Otherwise it is fetched through
 * JoinClassCourseService, keyed by the course id alone. Either way the list is handed to the bound
 * ClassAllApplyView through notifyData. The constructor runs initView before initData because
 * initData writes into the view field that initView sets.
 */
package cn.syrarel.yxytea.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.databinding.ActivityClassAllAplistBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxytea.view.ClassAllApplyView;

import java.util.ArrayList;

import services.base.PagingRequestModel;
import services.course.dto.ApplyUserDto;
import services.course.service.JoinClassCourseService;

public class ClassAllApViewModel extends BaseViewModel {
    private Activity mActivity;
    private ActivityClassAllAplistBinding mBinding;
    private ClassAllApplyView classAllApplyView;
    private ArrayList<ApplyUserDto> applyUserDtoList;
    private JoinClassCourseService service;
    private int courseId ;
    /**
     * The context must be an Activity: the cast fails otherwise, and initData reads that
     * activity's intent.
     */
    public ClassAllApViewModel(Context context, ActivityClassAllAplistBinding binding,int courseId){
        mActivity= (Activity) context;
        mBinding=binding;
        this.courseId=courseId;
        initView();
        initData();
    }

    @Override
    public void initView() {
        classAllApplyView=mBinding.classAllApplyView;
    }

    @Override
    public void initData() {
        // Any non-null extra skips the network. An empty list still counts as present and is shown
        // as it is.
        if(mActivity.getIntent().getSerializableExtra("APPLY_USER_DTO_LIST")!=null){
            applyUserDtoList= (ArrayList<ApplyUserDto>) mActivity.getIntent().getSerializableExtra("APPLY_USER_DTO_LIST");
            classAllApplyView.notifyData(applyUserDtoList);
        }else{
            loadData();
        }
    }



    @Override
    public void cancelLoad() {
        // Setting the field to null after cancelling makes the next loadData build a fresh
        // service.
        if(service!=null){
            service.cancel();
            service=null;
        }
    }

    @Override
    public void loadData() {
        if(service==null){
            service=new JoinClassCourseService();
        }
        PagingRequestModel requestModel=new PagingRequestModel();
        // Only the course id is set, so the request is not narrowed to one class, unlike
        // ClassApplyListViewModel, which also sends classId.
        requestModel.setOcId(courseId);
        service.getJoinCount(requestModel, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 0 失败，1 成功
                switch (msg.what) {
                    case 0:
                        classAllApplyView.onFailed(null);
                        break;
                    case 1:
                        // A success with no payload still calls notifyData, passing null. Any
                        // message code other than 0 or 1 does nothing.
                        if (msg.obj != null) {
                            applyUserDtoList= (ArrayList<ApplyUserDto>) msg.obj;
                            classAllApplyView.notifyData(applyUserDtoList);
                        } else {
                            classAllApplyView.notifyData(null);
                        }
                        break;
                }
                return false;
            }
        });
    }
}
