/*
 * Loads the list of users applying to join the current course and hands it to the join view on the
 * "my" screen. The constructor runs initView, initData and loadData in that order, since loadData
 * needs both the bound view and the course id. The last successful list is exposed through
 * getApplyUserDtoList.
 */
package cn.syrarel.yxy.fragment.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentMyBinding;
import cn.syrarel.yxy.view.MyFragmentJoinView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;

import services.base.PagingRequestModel;
import services.course.dto.ApplyUserDto;
import services.course.dto.BaseCourseModel;
import services.course.service.JoinClassCourseService;

public class MyFragmentJoinViewModel extends BaseViewModel {
    private Context context;
    private MyFragmentJoinView myFragmentJoin;
    private BaseCourseModel courseModel;
    private JoinClassCourseService service;
    private FragmentMyBinding mBinding;
    /**
     * Set only by a what of 1 with a payload and null before that. A later failure or empty
     * response leaves the previous list in place even though the view is cleared.
     */
    private ArrayList<ApplyUserDto> applyUserDtoList;

    public MyFragmentJoinViewModel(FragmentMyBinding binding, Context context) {
        mBinding = binding;
        this.context = context;
        initView();
        initData();
        loadData();
    }

    public ArrayList<ApplyUserDto> getApplyUserDtoList() {
        return applyUserDtoList;
    }

    @Override
    public void initView() {
        myFragmentJoin = mBinding.myFragmentJoin;
    }

    @Override
    public void initData() {
        courseModel = CourseHomeActivity.courseModel;
    }

    @Override
    public void loadData() {
        if (service == null) {
            service = new JoinClassCourseService();
        }

        // The request model carries only the course id; no paging fields are set here.
        PagingRequestModel requestModel = new PagingRequestModel();
        requestModel.setOcId(courseModel.getId());

        service.getJoinCount(requestModel, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                mBinding.refreshLayout.finishRefresh();

                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            // Any what of 1 with an object is treated as the list; a what of 1
                            // without one, and a what of 0, both clear the view.
                            applyUserDtoList = (ArrayList<ApplyUserDto>) msg.obj;
                            myFragmentJoin.notifyData(applyUserDtoList);
                        } else {
                            myFragmentJoin.notifyData(null);
                        }
                        break;

                    case 0:
                        myFragmentJoin.notifyData(null);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void cancelLoad() {
        if (service != null) {
            service.cancel();
            // Nulling the cancelled service makes the next loadData create a new one.
            service = null;
        }
    }
}
