/*
 * Runs the course home screen's server actions (saving entry status, leaving a class, deleting and
 * ending a course) and relays tab and activity-result calls to the fragment content view. The
 * service and the load dialog are created when first needed and then shared by all actions, so
 * cancelLoad cancels every request made through that one service. The load dialog needs the
 * context to be an Activity. Each reply arrives as a Message whose what code selects the reaction,
 * and the dialog is stopped before the code is read.
 */
package cn.syrarel.yxy.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.mivatro.uilib.utils.TopToast;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityCourseHomeBinding;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.view.CourseHomeFragmentContentView;
import cn.syrarel.yxy.view.LoadDialog;

import services.course.service.CreateCourseService;

public class CourseHomeViewModel extends BaseViewModel {

    private Context mContext;
    private ActivityCourseHomeBinding mBinding;

    private CourseHomeFragmentContentView fragmentContentView;
    private LoadDialog loadDialog;
    private CreateCourseService createCourseService;
    public CourseHomeViewModel(Context context,ActivityCourseHomeBinding binding){
        mContext = context;
        mBinding = binding;
        initView();
    }

    @Override
    public void initView() {
        // The fragment content view is taken here during construction, so setTabSelection and
        // onActivityResult can delegate to it straight away.
        fragmentContentView = mBinding.fragmentContentView;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    public void saveEnterData(int courseId){
        if (createCourseService == null) {
            createCourseService  = new CreateCourseService();
        }
        // The reply is not inspected: any response tells CourseEvent observers to update, with no
        // load dialog shown.
        createCourseService.saveEnterSattus(courseId, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                CourseEvent.getInstance().notifyObserverUpdate();
                return false;
            }
        });
    }

    /**
     * Shows the load dialog and asks the service to leave the class; only codes 3 and 4 are passed
     * back to the caller's callback.
     */
    public void exitClass(int courseID,Handler.Callback callback){
        if(loadDialog == null){
            loadDialog = DialogUtil.getLoadDialog((Activity)mContext);
        }
        loadDialog.startLoading();
        if(createCourseService == null){
            createCourseService = new CreateCourseService();
        }
        createCourseService.exitClass(courseID, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                loadDialog.stopLoading();
                if (msg == null) {
                    return false;
                }
                // Code 0 shows msg.obj as an error toast, or an empty toast when obj is null;
                // codes 3 and 4 go to the caller; other codes only stop the dialog.
                switch (msg.what) {
                    case 0:
                        String errorMsg = "";
                        if (msg.obj != null) {
                            errorMsg = (String) msg.obj;
                        }
                        TopToast.makeText(mContext, errorMsg, Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
                        break;
                    case 3:
                    case 4:
                        // A fresh Message is built rather than passing msg on, so the caller gets
                        // the code with an empty string obj and never the service's own obj.
                        Message m = new Message();
                        m.what = msg.what;
                        m.obj = "";
                        callback.handleMessage(m);
                        break;
                }
                return false;
            }
        });
    }

    public void deleteCourse(int courseID) {
        if (loadDialog == null) {
            loadDialog = DialogUtil.getLoadDialog((Activity) mContext);
        }
        loadDialog.startLoading();
        if (createCourseService == null) {
            createCourseService = new CreateCourseService();
        }
        createCourseService.deleteCourse(courseID, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                loadDialog.stopLoading();
                if (msg == null) {
                    return false;
                }
                // Code 1 records a course_delete event, tells CourseEvent observers to update,
                // shows the success toast and finishes the hosting Activity; code 0 shows the
                // failure toast; other codes only stop the dialog.
                switch (msg.what) {
                    case 1:
                        UmengRecordUtil.getInstance().startRecord("course_delete");
                        CourseEvent.getInstance().notifyObserverUpdate();
                        TopToast.makeText(mContext, mContext.getResources().getString(R.string.delete_success), Toast.LENGTH_LONG, TopToast.TYPE_SUCCESS).show();
                        if (mContext instanceof Activity) {
                            ((Activity)mContext).finish();
                        }
                        break;
                    case 0:
                        TopToast.makeText(mContext, mContext.getResources().getString(R.string.delete_fail), Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Follows the same steps as deleteCourse, but records course_end and uses the generic success
     * and fail strings.
     */
    public void endCourse(int courseID) {
        if (loadDialog == null) {
            loadDialog = DialogUtil.getLoadDialog((Activity) mContext);
        }
        loadDialog.startLoading();
        if (createCourseService == null) {
            createCourseService = new CreateCourseService();
        }
        createCourseService.endCourse(courseID, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                loadDialog.stopLoading();
                if (msg == null) {
                    return false;
                }
                switch (msg.what) {
                    case 1:
                        UmengRecordUtil.getInstance().startRecord("course_end");
                        CourseEvent.getInstance().notifyObserverUpdate();
                        TopToast.makeText(mContext, mContext.getResources().getString(R.string.success), Toast.LENGTH_LONG, TopToast.TYPE_SUCCESS).show();
                        if (mContext instanceof Activity) {
                            ((Activity)mContext).finish();
                        }
                        break;
                    case 0:
                        TopToast.makeText(mContext, mContext.getResources().getString(R.string.fail), Toast.LENGTH_LONG, TopToast.TYPE_ERROR).show();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void cancelLoad() {
        // A null service means no request was ever sent, since every action creates the service
        // before it sends.
        if(createCourseService != null){
            createCourseService.cancelAll();
        }
    }

    public void setTabSelection(String tabSelection) {
        fragmentContentView.setTabSelection(tabSelection);
    }

    public void onActivityResult(int requestCode,int resultCode,Intent data){
        fragmentContentView.onActivityResult(requestCode,resultCode,data);
    }
}
