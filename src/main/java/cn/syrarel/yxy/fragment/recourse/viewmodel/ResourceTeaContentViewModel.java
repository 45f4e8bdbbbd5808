/*
 * Fetches the teaching-team list for the current course and shows it in ResourceTeaContentView,
 * but only when the course model is a teacher course model. The constructor runs initData, which
 * captures the static course model and puts its id into a paging request. loadData sends that
 * request with a lazily created ActivityServices and passes the reply to the view. cancelLoad
 * cancels the service's requests.
 */
package cn.syrarel.yxy.fragment.recourse.viewmodel;

import android.content.Context;

import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.fragment.recourse.view.ResourceTeaContentView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.List;

import services.activity.ActivityServices;
import services.activity.model.TeachingTeamTeaDto;
import services.base.PagingRequestModel;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;

public class ResourceTeaContentViewModel extends BaseViewModel {

    private Context mContext;
    private ResourceTeaContentView mContentTeaView;
    private ActivityServices service;
    private List<TeachingTeamTeaDto> activityClassDtoList;
    private PagingRequestModel teaRequestModel;
    private BaseCourseModel courseModel;

    public ResourceTeaContentViewModel(ResourceTeaContentView view, Context context) {
        mContentTeaView = view;
        mContext = context;
        initView();
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        teaRequestModel = new PagingRequestModel();
        // Captured once; if it is null here, no course id is set and loadData does nothing, since
        // instanceof is false for null.
        courseModel = CourseHomeActivity.courseModel;
        if (courseModel != null) {
            teaRequestModel.setOcId(courseModel.getId());
        }
    }

    @Override
    public void loadData() {
        // Non-teacher course models make this a no-op, so the view is neither filled nor told of a
        // failure.
        if(courseModel instanceof CourseModelTea){
            if (service == null){
                service = new ActivityServices();
            }
            service.getActivityTeaList(teaRequestModel, msg -> {
                switch (msg.what){
                    case 1:
                        // A success reply with a null obj leaves both the stored list and the view
                        // unchanged.
                        if(msg.obj!=null){
                            activityClassDtoList = (List<TeachingTeamTeaDto>)msg.obj;
                            mContentTeaView.notifyData(activityClassDtoList);
                        }
                        break;
                    case 0:
                        // The view receives the last successfully loaded list, which is null if no
                        // load has succeeded yet.
                        mContentTeaView.onFailed(activityClassDtoList);
                }
                return false;
            });
        }
    }

    @Override
    public void cancelLoad() {
        if(service != null){
            service.cancelAll();
        }
    }
}
