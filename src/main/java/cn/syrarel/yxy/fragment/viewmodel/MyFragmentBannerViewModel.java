/*
 * Fills the announcement banner of the "my" screen for the current course. For student accounts it
 * also pops up the newest announcement and marks it as read. The constructor runs initView,
 * initData and loadData in order, then starts loadNewAnn only when mAccount.isStu() is true. The
 * page load, the newest-announcement request and the read marker all go through one lazily created
 * AnnouncementService, which cancelLoad cancels but keeps.
 */
package cn.syrarel.yxy.fragment.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentMyBinding;
import cn.syrarel.yxy.view.MyFragmentBannerView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import services.announcement.AnnouncementService;
import services.announcement.model.AnnDTO;
import services.announcement.model.AnnouncementPageListDTO;
import services.course.dto.BaseCourseModel;

public class MyFragmentBannerViewModel extends BaseViewModel {
    private Context context;
    private MyFragmentBannerView myFragmentBanner;
    private AnnouncementService service;
    private AnnouncementPageListDTO announcementPageListDTO;
    private BaseCourseModel courseModel;
    private FragmentMyBinding mBinding;
    private MyFragmentBannerViewModelCallBack callBack;

    public MyFragmentBannerViewModel(FragmentMyBinding binding, Context context, MyFragmentBannerViewModelCallBack callBack) {
        this.callBack = callBack;
        mBinding = binding;
        this.context = context;
        initView();
        initData();
        loadData();

        if (mAccount.isStu()) {
            loadNewAnn();
        }
    }

    @Override
    public void initView() {
        myFragmentBanner = mBinding.myFragmentBanner;
    }

    @Override
    public void initData() {
        courseModel = CourseHomeActivity.courseModel;
    }

    @Override
    public void loadData() {
        if (service == null) {
            service = new AnnouncementService();
        }

        // With no course selected the request is skipped entirely, so this view model does not
        // finish the refresh layout; the service is still created above.
        if (courseModel == null) {
            return;
        }

        service.getAnnouncementList(courseModel.getId(), 1, 3, msg -> {
            // Refresh ends before the code is checked. A what of 1 with a payload shows its
            // announcement list, 0 clears the banner, and other codes change nothing.
            mBinding.refreshLayout.finishRefresh();
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        announcementPageListDTO = (AnnouncementPageListDTO) msg.obj;
                        myFragmentBanner.notifyData(announcementPageListDTO.getAnnouncementList());
                    }
                    break;

                case 0:
                    myFragmentBanner.notifyData(null);
                    break;
            }
            return false;
        });

    }


    private void loadNewAnn() {
        if (service == null) {
            service = new AnnouncementService();
        }

        service.newAnnouncement(courseModel.getId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // annRead runs whenever a newest announcement arrives, even when no
                        // callback is set and so no popup was shown.
                        if (msg.obj != null) {
                            AnnDTO annDTO = (AnnDTO) msg.obj;
                            if (callBack != null) {
                                callBack.showPop(annDTO);
                            }
                            annRead();
                        }
                        break;

                    case 0:
                        // A failed newest-announcement request also empties the banner, so it can
                        // clear a list the page load already filled.
                        myFragmentBanner.notifyData(null);
                        break;
                }
                return false;
            }
        });
    }

    private void annRead() {
        if (service == null) {
            service = new AnnouncementService();
        }

        // The result of marking the announcement as read is ignored
        service.annRead(courseModel.getId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }


    @Override
    public void cancelLoad() {
        if (service != null) {
            service.cancelAll();
        }
    }

    /**
     * Implemented by the host to show the newest announcement as a popup; when the callback passed
     * in is null, nothing is shown.
     */
    public interface MyFragmentBannerViewModelCallBack {
        void showPop(AnnDTO annDTO);
    }

}
