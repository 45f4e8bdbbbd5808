/*
 * Drives the weekly-activity section of the "my" screen and gates live creation behind a server
 * access check. The constructor runs initView, initData and loadData in that order, because
 * loadData reads the course id set by initData and pushes results into the view bound by initView.
 * getLiveAccess asks the server until it gets an AccessModel, caches it, and afterwards answers
 * from the cache, reporting back through ActivityFragmentViewModelCallBack. Both requests share
 * one ActivityWeekService, which cancelLoad cancels and drops.
 */
package cn.syrarel.yxy.fragment.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentMyBinding;
import cn.syrarel.yxy.fragment.activity.ActivityFragmentViewModelCallBack;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.view.MyFragmentListGroupView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import com.umeng.analytics.MobclickAgent;

import okhttp.utils.NetWorkUtil;

import services.activity.AccessModel;
import services.activity.ActivityWeekService;
import services.activity.model.ActivityWeekDto;
import services.course.dto.BaseCourseModel;

public class MyFragmentActivityViewModel extends BaseViewModel {
    private Context context;
    private MyFragmentListGroupView myFragmentActivity;
    private BaseCourseModel courseModel;
    private ActivityWeekService service;
    private ActivityWeekDto activityWeekDto;
    /**
     * Cached result of the first access response; while it is null, getLiveAccess goes to the
     * network.
     */
    private AccessModel accessModel;
    private ActivityFragmentViewModelCallBack callBack;
    private FragmentMyBinding mBinding;
    private LoadDialog dialog;

    public MyFragmentActivityViewModel(FragmentMyBinding binding, Context context, ActivityFragmentViewModelCallBack callBack) {
        mBinding = binding;
        this.context = context;
        this.callBack = callBack;
        initView();
        initData();
        loadData();
    }

    public void getLiveAccess() {
        // A cached denial is replayed as a toast of its reason without a new request;
        // concatenating with an empty string turns a null reason into the text "null" rather than
        // failing.
        if (accessModel != null && !accessModel.isCanAccess()) {
            ToastUtil.showToast((BaseActivity) context, accessModel.getReason() + "");
            callBack.liveCreateFinish();
            return;
        }

        if (accessModel != null) {
            callBack.liveCreate();
            callBack.liveCreateFinish();
            return;
        }

        dialog = DialogUtil.getLoadDialog((BaseActivity) context);
        dialog.startLoading("");

        if (service == null) {
            service = new ActivityWeekService();
        }

        service.access(mAccount.getUserID(), 6, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                dialog.stopLoading("");

                // Any response carrying an AccessModel is cached, whether it allows access or not,
                // so a denial is not requested again during this view model's life.
                if (msg.obj instanceof AccessModel) {
                    accessModel = (AccessModel) msg.obj;
                    if (accessModel.isCanAccess()) {
                        callBack.liveCreate();
                    } else {
                        ToastUtil.showToast((BaseActivity) context, accessModel.getReason() + "");
                    }
                    return false;
                }

                // Responses without an AccessModel count as failures. Offline shows a network
                // error toast; otherwise an Exception payload is reported to Umeng analytics.
                // Either way liveCreateFinish lets the caller end its pending state.
                if (!NetWorkUtil.isNetWorkConnected((BaseActivity) context)) {
                    ToastUtil.showToast((BaseActivity) context, R.string.networkerror);
                } else if (msg.obj instanceof Exception) {
                    MobclickAgent.reportError((BaseActivity) context, (Exception) msg.obj);
                }

                callBack.liveCreateFinish();

                return false;
            }
        });
    }

    @Override
    public void initView() {
        myFragmentActivity = mBinding.myFragmentActivity;
    }

    @Override
    public void initData() {
        courseModel = CourseHomeActivity.courseModel;
    }

    @Override
    public void loadData() {
        if (service == null) {
            service = new ActivityWeekService();
        }

        service.getActivityWeekList(courseModel.getId(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // The pull-to-refresh indicator is stopped before the result is examined, so it
                // ends on success, failure and unknown codes alike.
                mBinding.refreshLayout.finishRefresh();

                // A what of 1 with a payload updates the list and 0 clears it with null; any other
                // code leaves the view as it was.
                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            activityWeekDto = (ActivityWeekDto) msg.obj;
                            myFragmentActivity.notifyData(activityWeekDto);
                        }
                        break;
                    case 0:
                        myFragmentActivity.notifyData(null);
                        break;
                }

                return false;
            }
        });

    }

    @Override
    public void cancelLoad() {
        if (service != null) {
            service.cancelRequest();
            // Dropping the reference makes the next loadData or getLiveAccess construct a fresh
            // service instead of reusing a cancelled one.
            service = null;
        }
    }

}
