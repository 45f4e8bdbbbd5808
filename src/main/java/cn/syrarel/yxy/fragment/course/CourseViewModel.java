/*
 * Handles giving up a course for the current user. It creates the course service and loading
 * dialog on first use, sends the class id, user id and course id, and shows the server's message
 * in a toast. Only a success code also notifies CourseEvent observers so the course lists can
 * refresh. cancelLoad cancels a request only after the service has been created.
 */
package cn.syrarel.yxy.fragment.course;

import android.content.Context;
import android.text.TextUtils;

import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.FragmentCourseBinding;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.widget.MyToast;

import services.ResponseResult;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.service.CourseMyService;

public class CourseViewModel {

    private BaseActivity mActivity;
    private CourseMyService courseMyService;
    private LoadDialog loadDialog;
    /**
     * The context must be a BaseActivity, because its mAccount supplies the user id for requests.
     */
    public CourseViewModel(FragmentCourseBinding binding, Context context) {
        mActivity = (BaseActivity) context;
    }



    /**
     * 放弃学习课程
     */
    public void giveUpJoinCourse(CourseModel courseModel) {
        // The service and dialog are created on the first give-up and reused for later calls.
        if (courseMyService == null) {
            courseMyService = new CourseMyService();
        }
        if (loadDialog == null) {
            loadDialog = DialogUtil.getLoadDialog(mActivity);
        }
        loadDialog.startLoading("");
        // Only CourseModelStu models can be given up; any other CourseModel subtype throws here.
        CourseModelStu model = (CourseModelStu) courseModel;
        courseMyService.giveUpJoinCourse(model.getClassId(),mActivity.mAccount.getUserID(),model.getId(), msg -> {

                // The dialog is stopped before any branching, so it closes on every outcome,
                // including unknown what values.
                loadDialog.stopLoading("");
                // what 1 carries a ResponseResult in obj; what 0 shows a fixed "fail" toast; other
                // values only close the dialog.
                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            ResponseResult result = (ResponseResult) msg.obj;
                            // Code 0 and code 1 both show a non-empty message, but only code 1
                            // notifies observers. Other codes are ignored.
                            switch (result.getCode()) {
                                case 0: //error
                                    if(!TextUtils.isEmpty(result.getMessage())){
                                        MyToast.show(mActivity,result.getMessage());
                                    }
                                    break;
                                case 1: //success
                                    if(!TextUtils.isEmpty(result.getMessage())){
                                        MyToast.show(mActivity,result.getMessage());
                                    }
                                    CourseEvent.getInstance().notifyObserverUpdate();
                                    break;
                            }
                        }
                        break;
                    case 0:
                        MyToast.show(mActivity,"fail");
                        break;
                }

                return false;
        });
    }

    /**
     * cancel request
     */
    public void cancelLoad() {
        // Before the first give-up the service does not exist yet, so there is nothing to cancel.
        if(courseMyService!= null){
            courseMyService.cancelRequest();
        }
    }
}
