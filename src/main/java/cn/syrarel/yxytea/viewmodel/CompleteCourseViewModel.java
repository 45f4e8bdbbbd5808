/*
 * Drives the course-completion screen. The constructor binds the view and passes it the
 * first-entry flag. Only on a first entry does it fire two independent requests: one for the guide
 * page data and one for the user's role in this course. Both replies arrive as Handler messages
 * where what 1 means success with the payload in obj, and the guide reply also treats 0 as an
 * error text. The services are created lazily and reused until cancelLoad cancels and clears them,
 * after which the next call creates new ones.
 */
package cn.syrarel.yxytea.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.syrarel.yxy.activity.course.CompleteCourseActivity;
import cn.syrarel.yxy.databinding.ActivityCompleteCourseBinding;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.MyToast;
import cn.syrarel.yxytea.view.CompleteCourseView;

import services.course.dto.BaseCourseModel;
import services.course.dto.CourseRoleDto;
import services.course.dto.GuidePageDto;
import services.course.service.CourseMyService;
import services.course.service.CreateCourseService;

public class CompleteCourseViewModel extends BaseViewModel {

    private CompleteCourseView completeCourseView;
    private ActivityCompleteCourseBinding mBinding;
    private Context mContext;
    private LoadDialog loadDialog;
    private CreateCourseService createCourseService;
    private CourseMyService service;
    private  BaseCourseModel courseModel;
    /**
     * Copied into the view by initView, and also decides whether the constructor sends any request
     * at all.
     */
    private boolean firstIn;

    public CompleteCourseViewModel(Context context, ActivityCompleteCourseBinding mBinding, BaseCourseModel courseModel,boolean isFirstIn){
        this.mContext = context;
        this.mBinding = mBinding;
        this.courseModel =courseModel;
        this.firstIn=isFirstIn;
        // The cast requires the context to be an Activity; the callbacks below rely on the same
        // cast.
        loadDialog = DialogUtil.getLoadDialog((Activity) context);
        // initView must run before the loads so that completeCourseView is already set when their
        // callbacks arrive.
        initView();
        if(isFirstIn){
            loadData();
            loadRole();
        }

    }
    @Override
    public void initView() {
        completeCourseView = mBinding.completeCourseView;
        completeCourseView.setFirstIn(firstIn);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        if(createCourseService==null){
            createCourseService = new CreateCourseService();
        }
        createCourseService.completeCourse(courseModel.getId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The dialog is stopped before the finishing check, so it is cleared even when the
                // screen is closing.
                loadDialog.stopLoading("");
                // Once the activity is finishing, the reply is dropped instead of touching a view
                // that may be gone.
                if (((Activity) mContext).isFinishing()) {
                    return false;
                }
                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            // A success with a null payload leaves the view as it was.
                            completeCourseView.notifyData((GuidePageDto) msg.obj);
                        }
                        break;
                    case 0:
                        String errMsg = (String) msg.obj;
                        if (!TextUtils.isEmpty(errMsg)) {
                            MyToast.show((Activity) mContext, errMsg);
                        }
                        break;
                }
                return  false;
            }
        });
    }

    public void saveEnterData(){
        if(createCourseService==null){
            createCourseService = new CreateCourseService();
        }

        // Fire-and-forget: the callback ignores every reply, success or failure alike.
        createCourseService.saveEnterSattus(courseModel.getId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }
    private void loadRole(){
        if(service==null){
            service = new CourseMyService();
        }
        service.getUserRole(courseModel.getId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (msg.obj != null) {
                        // The role is kept in a static field of CompleteCourseActivity as well as
                        // in the view, so it outlives this view model.
                        CompleteCourseActivity.courseRoleDto =(CourseRoleDto) msg.obj;
                        completeCourseView.setCourseRoleDto((CourseRoleDto) msg.obj);
                    }
                }
                return false;
            }
        });

    }
    @Override
    public void cancelLoad() {
        // Nulling each service after cancelling makes the next call create a fresh instance.
        if(createCourseService!=null){
            createCourseService.cancelAll();
            createCourseService =null;
        }

        if (service!=null){
            service.cancelAll();
            service = null;
        }
    }
}
