/*
 * The constructor runs initView, which takes the school list view from the binding and presets the
 * current academy ID when a course model is given. It then runs loadData, which asks
 * CreateCourseService for the colleges of the account's organisation. The answer comes back as a
 * Handler message: what 1 carries the list, and any other value goes to the view as a failure.
 * cancelLoad cancels pending requests and drops the service.
 */
package cn.syrarel.yxytea.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.databinding.ActivitySelectSchoolBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxytea.view.SelectSchoolView;

import java.util.ArrayList;

import services.course.dto.CollegeDto;
import services.course.dto.CourseModelTea;
import services.course.service.CreateCourseService;

/**
 * Loads the schools of the user's organisation into the school list, with the course's current
 * school selected.
 */
public class SelectSchoolViewModel extends BaseViewModel {
    private Context mContext;
    private ActivitySelectSchoolBinding mBinding;
    private CourseModelTea modelTea;
    private SelectSchoolView selectSchoolView;
    private CreateCourseService createCourseService;

    public SelectSchoolViewModel(Context context, ActivitySelectSchoolBinding binding, CourseModelTea modelTea) {
        this.mContext = context;
        this.mBinding = binding;
        this.modelTea = modelTea;
        initView();
        loadData();
    }

    @Override
    public void initView() {
        selectSchoolView = mBinding.selectSchoolView;
        // Without a course model, no school is preset.
        if (modelTea != null) {
            selectSchoolView.setCourrentId(modelTea.getAcademyId());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // Created lazily, so a loadData after cancelLoad builds a fresh service.
        if (createCourseService == null) {
            createCourseService = new CreateCourseService();
        }
        createCourseService.selectColleges(mAccount.getOrg().getId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // msg.obj is cast to a list of CollegeDto without a check.
                        selectSchoolView.notifyData((ArrayList<CollegeDto>) msg.obj);
                        break;
                    default:
                        selectSchoolView.onFailed(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void cancelLoad() {
        if (createCourseService != null) {
            createCourseService.cancelAll();
            createCourseService = null;
        }
    }
}
