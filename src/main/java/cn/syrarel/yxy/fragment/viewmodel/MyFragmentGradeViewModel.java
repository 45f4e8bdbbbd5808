/*
 * Shows the current course grade, for student accounts only. initView hides the grade view for
 * other accounts, and loadData returns before any request for them, so in that case the refresh
 * layout is not finished here. For students the view is visible only while the last response was a
 * what of 1 with a payload; an empty success or a what of 0 hides it again.
 */
package cn.syrarel.yxy.fragment.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentMyBinding;
import cn.syrarel.yxy.view.MyFragmentGradeView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import services.course.CourseGradeService;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseGradeDto;

public class MyFragmentGradeViewModel extends BaseViewModel {
    private Context context;
    private MyFragmentGradeView myFragmentGrade;
    private BaseCourseModel courseModel;
    private CourseGradeService service;
    private FragmentMyBinding mBinding;
    /**
     * Last grade received; a later failure resets only the view and leaves this value in place.
     */
    private CourseGradeDto courseGradeDto;

    public MyFragmentGradeViewModel(FragmentMyBinding binding, Context context) {
        mBinding = binding;
        this.context = context;
        initView();
        initData();
        loadData();
    }

    @Override
    public void initView() {
        myFragmentGrade = mBinding.myFragmentGrade;
        if (!mAccount.isStu()) {
            myFragmentGrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        courseModel = CourseHomeActivity.courseModel;
    }

    @Override
    public void loadData() {
        if (!mAccount.isStu()) {
            return;
        }

        if (service == null) {
            service = new CourseGradeService();
        }

        service.getCourseGrade(courseModel.getId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Refresh is stopped before the result is read, so it ends for every response
                // code.
                mBinding.refreshLayout.finishRefresh();

                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            courseGradeDto = (CourseGradeDto) msg.obj;
                            myFragmentGrade.notifyData(courseGradeDto);
                            myFragmentGrade.setVisibility(View.VISIBLE);
                        } else {
                            myFragmentGrade.setVisibility(View.GONE);
                        }
                        break;

                    case 0:
                        myFragmentGrade.notifyData(null);
                        myFragmentGrade.setVisibility(View.GONE);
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
            // Clearing the reference makes the next loadData build a new CourseGradeService.
            service = null;
        }
    }
}
