/*
 * Loads the list of teaching-team classes for the current course and pushes it into an
 * ActivityClassContentView. The constructor runs initView and then initData, which reads the
 * course from CourseHomeActivity.courseModel, builds the request and calls loadData, so the
 * request goes out as soon as the object is built. Student courses and admin teacher courses send
 * no request. Results arrive through a Handler.Callback that keeps the last successful list.
 */
package cn.syrarel.yxy.fragment.activity.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.fragment.activity.view.ActivityClassContentView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.List;

import services.activity.ActivityServices;
import services.activity.model.ActivityRequestModel;
import services.activity.model.TeachingTeamClassDto;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;

public class ActivityClassContentViewModel extends BaseViewModel {

    private ActivityClassContentView mClassContent;

    private ActivityRequestModel classRequestModel;

    private ActivityServices service;

    private Context mContext;

    private BaseCourseModel courseModel;

    /**
     * Holds the last successful result. It stays null until a success arrives and is sent to the
     * view again on failure.
     */
    private List<TeachingTeamClassDto> activityClassDtoList;

    public ActivityClassContentViewModel(ActivityClassContentView view, Context context){
        this.mClassContent = view;
        this.mContext = context;

        initView();
        initData();
    }

    @Override
    public void initData() {
        courseModel = CourseHomeActivity.courseModel;

        classRequestModel = new ActivityRequestModel();
        classRequestModel.setIsExist(1);
        // With no course the OC id stays unset, yet the request is still sent, because a null
        // course passes both checks in loadData.
        if(courseModel != null){
            classRequestModel.setOcId(courseModel.getId());
        }

        loadData();
    }

    @Override
    public void loadData() {

        if(courseModel instanceof CourseModelStu){
            return;
        }

        if (courseModel !=   null && courseModel instanceof  CourseModelTea && ((CourseModelTea) courseModel).isAdmin()) {
            return;
        }

        if(service == null){
            service = new ActivityServices();
        }

        service.getActivityClassList(classRequestModel, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 0 = request failed, 1 = request succeeded
                switch (msg.what) {
                    case 0:
                        // On failure the view gets the previous list, which is null if no request
                        // has succeeded yet.
                        mClassContent.notifyData(activityClassDtoList);
                        break;
                    case 1:
                        // A success with a null payload leaves both the cached list and the view
                        // untouched.
                        if (null != msg.obj) {
                            activityClassDtoList = (List<TeachingTeamClassDto>) msg.obj;
                            mClassContent.notifyData(activityClassDtoList);
                        }
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void cancelLoad() {
        if(service != null){
            service.cancelAll();
        }
    }

    @Override
    public void initView() {

    }
}
