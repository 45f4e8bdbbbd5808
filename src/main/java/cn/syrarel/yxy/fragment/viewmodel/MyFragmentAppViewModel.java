/*
 * Loads the live-activity list shown to non-student accounts and keeps the last result for callers
 * through getShowListModel. Unlike the other view models here, the constructor only calls
 * initView. That method hides the view for students and, for everyone else, chains into initData
 * and then loadData, so students never trigger a request.
 */
package cn.syrarel.yxy.fragment.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentMyBinding;
import cn.syrarel.yxy.view.MyFragmentAppView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import services.activity.ActivityServices;
import services.activity.ShowListModel;
import services.course.dto.BaseCourseModel;

public class MyFragmentAppViewModel extends BaseViewModel {
    private Context context;
    private MyFragmentAppView myFragmentAppView;
    private BaseCourseModel courseModel;
    private FragmentMyBinding mBinding;
    private ActivityServices activityServices;
    /**
     * Last list received with a what of 1; null until then and not cleared by a failed load.
     */
    private ShowListModel showListModel;

    public ShowListModel getShowListModel() {
        return showListModel;
    }

    public void setShowListModel(ShowListModel showListModel) {
        this.showListModel = showListModel;
    }

    public MyFragmentAppViewModel(FragmentMyBinding binding, Context context) {
        mBinding = binding;
        this.context = context;
        initView();
    }


    @Override
    public void initView() {
        myFragmentAppView = mBinding.myFragmentApp;
        if (mAccount.isStu()) {
            myFragmentAppView.setVisibility(View.GONE);
        } else {
            myFragmentAppView.setVisibility(View.VISIBLE);
            initData();
        }
    }

    @Override
    public void initData() {
        courseModel = CourseHomeActivity.courseModel;
        loadData();
    }

    @Override
    public void loadData() {
        if (activityServices == null) {
            activityServices = new ActivityServices();
        }

        // Only a what of 1 holding a ShowListModel changes state; every other outcome is ignored,
        // leaving the view and stored model as they were. This handler does not finish the refresh
        // layout.
        activityServices.showList(mAccount.getUserID(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg == null) {
                    return false;
                }

                if (msg.what == 1) {
                    if (msg.obj instanceof ShowListModel) {
                        ShowListModel showListModel = (ShowListModel) msg.obj;
                        setShowListModel(showListModel);
                        myFragmentAppView.showLive(showListModel);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void cancelLoad() {
        // The service is kept after cancelling, so a later loadData reuses it.
        if (activityServices != null) {
            activityServices.cancelAll();
        }
    }
}
