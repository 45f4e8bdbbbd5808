/*
 * Loads the teaching-team teacher list for the current course into an ActivityTeaContentView. The
 * constructor only prepares the paging request from CourseHomeActivity.courseModel. The fetch runs
 * when loadData is called, and only for a CourseModelTea whose isAdmin is true.
 */
package cn.syrarel.yxy.fragment.activity.viewmodel;

import android.content.Context;

import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.fragment.activity.view.ActivityClassContentView;
import cn.syrarel.yxy.fragment.activity.view.ActivityTeaContentView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.List;

import services.activity.ActivityServices;
import services.activity.model.TeachingTeamTeaDto;
import services.base.PagingRequestModel;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;

public class ActivityTeaContentViewModel extends BaseViewModel {

    private ActivityServices service;

    private Context mContext;

    private BaseCourseModel courseModel;

    private PagingRequestModel teaRequestModel;

    /**
     * Last successful list. It stays null until a success arrives and is handed back to the view
     * on failure.
     */
    private List<TeachingTeamTeaDto> activityClassDtoList;

    private ActivityClassContentView mClassContent;
    private ActivityTeaContentView mContentTeaView;

    public ActivityTeaContentViewModel(ActivityClassContentView classView, ActivityTeaContentView teaView, Context context){
        this.mContentTeaView = teaView;
        this.mClassContent = classView;
        this.mContext = context;
        initView();
        initData();
    }

    @Override
    public void initData() {

        courseModel = CourseHomeActivity.courseModel;

        // With no course the request model stays null, but loadData never uses it then, because a
        // null course fails its admin check.
        if(courseModel != null){
            teaRequestModel = new PagingRequestModel();
            teaRequestModel.setOcId(courseModel.getId());
        }
    }

    @Override
    public void loadData() {
        if(courseModel instanceof CourseModelTea && ((CourseModelTea) courseModel).isAdmin()){
            if(service == null){
                service = new ActivityServices();
            }

            service.getActivityTeaList(teaRequestModel, msg -> {
                // 0 = request failed, 1 = request succeeded
                switch (msg.what) {
                    case 0:
                        // On failure the view receives the previous list, which is null before any
                        // success.
                        mContentTeaView.onFailed(activityClassDtoList);
                        break;
                    case 1:
                        // A null success payload leaves both the cached list and the view as they
                        // were.
                        if (null != msg.obj) {
                            activityClassDtoList = (List<TeachingTeamTeaDto>) msg.obj;
                            mContentTeaView.notifyData(activityClassDtoList);
                        }
                        break;
                }
                return false;
            });
        }
    }

    @Override
    public void cancelLoad() {
        // Before any load has run there is no service, so nothing is cancelled.
        if(service != null){
            service.cancelAll();
        }
    }

    @Override
    public void initView() {

    }
}
