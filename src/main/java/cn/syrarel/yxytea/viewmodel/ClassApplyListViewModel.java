/*
 * Drives the per-class application list for a course. It loads pending applications, approves or
 * rejects them one at a time, and handles all of a class's applications in one batch. Data comes
 * from the intent's "APPLY_CLASS_DTO_LIST" extra, or from JoinClassCourseService queried with both
 * the course id and the class id; every result is pushed into the bound ClassApplyListView. One
 * service and one LoadDialog are created lazily and shared by all methods, and cancelLoad drops
 * the service so later calls rebuild it. Each successful change posts APPLY_CHANGE on CourseEvent
 * so its observers learn that the applications changed.
 */
package cn.syrarel.yxytea.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.syrarel.yxy.databinding.ClassApplylistBinding;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxytea.view.ClassApplyListView;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;

import services.ResponseResult;
import services.base.PagingRequestModel;
import services.course.dto.ApplyUserDto;
import services.course.service.JoinClassCourseService;

public class ClassApplyListViewModel extends BaseViewModel {
    private LoadDialog loadDialog;
    private Activity mActivity;
    private ClassApplylistBinding mBinding;
    private ClassApplyListView classApplyListView;
    private JoinClassCourseService service;
    /**
     * courseId goes into every request. classId is sent only by loadData and dealAllApply; the
     * single-application calls take the class from the application itself.
     */
    private int courseId, classId;
    private ArrayList<ApplyUserDto> applyUserDtoList;

    public ClassApplyListViewModel(Activity activity, ClassApplylistBinding binding, int courseId, int classId) {
        mActivity = activity;
        mBinding = binding;
        this.courseId = courseId;
        this.classId=classId;
        initView();
        initData();
    }

    @Override
    public void initView() {
        classApplyListView = mBinding.classApplyListView;
    }

    @Override
    public void initData() {
        // A non-null extra is shown directly and no request is made; only a missing extra triggers
        // loadData.
        if (mActivity.getIntent().getSerializableExtra("APPLY_CLASS_DTO_LIST") != null) {
            applyUserDtoList = (ArrayList<ApplyUserDto>) mActivity.getIntent().getSerializableExtra("APPLY_CLASS_DTO_LIST");
            classApplyListView.notifyData(applyUserDtoList);
        } else {
            loadData();
        }
    }



    @Override
    public void cancelLoad() {
        // Setting the field to null lets the lazy checks in the other methods create a new service
        // on their next call.
        if (service != null) {
            service.cancel();
            service = null;
        }
    }

    @Override
    public void loadData() {
        if (service == null) {
            service = new JoinClassCourseService();
        }
        PagingRequestModel requestModel = new PagingRequestModel();
        // Both ids go into the query, which narrows the request to this class within the course.
        requestModel.setOcId(courseId);
        requestModel.setClassId(classId);
        service.getJoinCount(requestModel, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 0 失败，1 成功
                switch (msg.what) {
                    case 0:
                        classApplyListView.onFailed(null);
                        break;
                    case 1:
                        // A success with no payload passes null to notifyData instead of skipping
                        // the call. Message codes other than 0 or 1 are ignored.
                        if (msg.obj != null) {
                            applyUserDtoList = (ArrayList<ApplyUserDto>) msg.obj;
                            classApplyListView.notifyData(applyUserDtoList);
                        } else {
                            classApplyListView.notifyData(null);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 批量处理本班级的申请，成功后重新加载列表
     *
     * @param status 处理类型
     */
    public void dealAllApply(int status) {
        if (service == null) {
            service = new JoinClassCourseService();
        }
        if (loadDialog == null) {
            loadDialog = DialogUtil.getLoadDialog(mActivity);
        }
        // The dialog is started before the request is sent and is stopped in both the failure and
        // the success branch of the callback.
        loadDialog.startLoading("");
        PagingRequestModel requestModel = new PagingRequestModel();
        requestModel.setOcId(courseId);
        requestModel.setClassId(classId);
        // status is passed unchanged as the request type; what each value means is decided by the
        // service.
        requestModel.setType(status);
        service.dealAllApply(requestModel, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // On failure, the service's message, if any, is handed to the dialog as it
                        // stops; without one an empty string is passed. The view is then told the
                        // action failed.
                        if (msg.obj != null) {
                            loadDialog.stopLoading((String) msg.obj);
                        } else {
                            loadDialog.stopLoading("");
                        }
                        classApplyListView.onFailed(null);
                        break;
                    case 1:
                        // The event fires before the reload starts, so observers hear of the
                        // change even if the reload later fails.
                        CourseEvent.getInstance().notifyObserverData(CourseEvent.NotifyType.APPLY_CHANGE);
                        loadDialog.stopLoading("");
                        // After a batch action the list is fetched again rather than patched
                        // locally, which keeps the view in line with the server.
                        loadData();
                        break;
                }
                return false;
            }
        });

    }


    /**
     * 同意某人在某班级的申请
     * @param joinDto 申请信息
     */
    public void agreeOneApply(final ApplyUserDto  joinDto ){
        if(loadDialog==null){
            loadDialog= DialogUtil.getLoadDialog(mActivity);
        }
        loadDialog.startLoading("");
        if(service==null){
            service=new JoinClassCourseService();
        }
        // The class and the user come from the tapped application, and the course is this screen's
        // courseId.
        service.agreeOneApply(joinDto.getClassId(),joinDto.getUserID(),courseId, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        if(msg.obj!=null){
                            loadDialog.stopLoading((String)msg.obj);
                        }else{
                            loadDialog.stopLoading("");
                        }
                        classApplyListView.onFailed(null);
                        break;
                    case 1:
                        CourseEvent.getInstance().notifyObserverData(CourseEvent.NotifyType.APPLY_CHANGE);
                        loadDialog.stopLoading("");
                        // On success, the ResponseResult body holds the updated application list
                        // as a JSON array. It is parsed into ApplyUserDto objects and replaces the
                        // view's data without a second request; for example, a body of [] gives an
                        // empty list.
                        if(msg.obj!=null){
                            ResponseResult result = (ResponseResult) msg.obj;
                            ArrayList<ApplyUserDto> list=new ArrayList<>();
                            // When the result text is empty, parsing is skipped and an empty list
                            // is shown.
                            if (!TextUtils.isEmpty(result.getResult())) {
                                list.addAll(JSONArray.parseArray(result.getResult(), ApplyUserDto.class));
                            }
                            classApplyListView.notifyData(list);
                        }else{
                            classApplyListView.notifyData(null);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 拒绝某人在某班级的申请
     * @param joinDto 申请信息
     */
    public void refuseOneApply(final ApplyUserDto  joinDto ){
        if(loadDialog==null){
            loadDialog= DialogUtil.getLoadDialog(mActivity);
        }
        if(service==null){
            service=new JoinClassCourseService();
        }
        // This follows the same reply handling as agreeOneApply: on success, the parsed result
        // body replaces the list, and on failure the view's onFailed runs.
        service.refuseOneApply(joinDto.getClassId(),joinDto.getUserID(),courseId, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 0:
                        if(msg.obj!=null){
                            loadDialog.stopLoading((String)msg.obj);
                        }else{
                            loadDialog.stopLoading("");
                        }
                        classApplyListView.onFailed(null);
                        break;
                    case 1:
                        CourseEvent.getInstance().notifyObserverData(CourseEvent.NotifyType.APPLY_CHANGE);
                        loadDialog.stopLoading("");
                        if(msg.obj!=null){
                            ResponseResult result = (ResponseResult) msg.obj;
                            ArrayList<ApplyUserDto> list=new ArrayList<>();
                            if (!TextUtils.isEmpty(result.getResult())) {
                                list.addAll(JSONArray.parseArray(result.getResult(), ApplyUserDto.class));
                            }
                            classApplyListView.notifyData(list);
                        }else{
                            classApplyListView.notifyData(null);
                        }
                        break;
                }
                return false;
            }
        });
    }

}
