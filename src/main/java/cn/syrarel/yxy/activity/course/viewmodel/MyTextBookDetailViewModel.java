/*
 * Loads the classes of one of the user's textbooks and shows them in the detail view. Construction
 * calls initView, which binds the view and immediately calls loadData, so the request starts as
 * soon as the object exists. loadData asks TextBookMyService for the classes of the textbook's
 * course id and passes a plain Handler.Callback rather than a Handler. A success replaces the
 * list; a failure refreshes the view with the list it already holds, which is empty on the first
 * load. cancelLoad cancels the request if the service exists.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.activity.course.views.MyTextBookDetailView;
import cn.syrarel.yxy.databinding.ActivityMyTextBookDetailBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;

import services.course.dto.CourseClassModel;
import services.course.dto.TextBookMyDto;
import services.course.service.TextBookMyService;

public class MyTextBookDetailViewModel extends BaseViewModel {
    private Context mContext;
    private ActivityMyTextBookDetailBinding mBinding;
    private MyTextBookDetailView myTextBookView;
    /**
     * Starts empty so a failed first load shows an empty list.
     */
    private ArrayList<CourseClassModel> classModelList = new ArrayList<>();
    private TextBookMyDto textBookDto;
    private TextBookMyService mService;

    /**
     * Fields are set before initView because loadData reads textBookDto and mBinding.
     */
    public MyTextBookDetailViewModel(TextBookMyDto textBookDto, ActivityMyTextBookDetailBinding binding, Context context) {
        this.mBinding = binding;
        this.mContext = context;
        this.textBookDto = textBookDto;
        initView();
    }


    @Override
    public void initView() {
        myTextBookView = mBinding.myTextBookView;
        loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // The service is created once and reused by later loadData calls, which keeps cancelLoad
        // pointing at the latest request.
        if (mService == null) {
            mService = new TextBookMyService();
        }
        mService.getTextBookCourses(textBookDto.getCourseId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(final Message msg) {
                switch (msg.what) {
                    case 0:
                        myTextBookView.notifyData(classModelList);
                        break;
                    case 1:
                        // Unchecked cast: the result object must be an ArrayList of
                        // CourseClassModel.
                        classModelList = (ArrayList<CourseClassModel>) msg.obj;
                        myTextBookView.notifyData(classModelList);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void cancelLoad() {
        // Does nothing if loadData has not created the service yet.
        if (mService != null) {
            mService.cancelRequest();
        }
    }
}
