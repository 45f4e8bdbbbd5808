/*
 * Loads the textbook list for the course held in CourseHomeActivity's static courseModel and hands
 * it to the fragment's textbook view. The constructor runs three steps in a fixed order: initView
 * takes the view from the binding, initData reads the course, and loadData starts the request.
 * Results come back as Handler messages. Message 1 stores the new list from obj and shows it.
 * Message 0 shows whatever list was stored last, which is null before any success.
 */
package cn.syrarel.yxy.fragment.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.mivatro.services.course.dto.BaseCourseModel;
import cn.mivatro.services.course.dto.TextBookDto;
import cn.mivatro.services.course.service.TextBookService;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.course.activity.CourseHomeActivity;
import cn.syrarel.yxy.databinding.FragmentTextBookBinding;
import cn.syrarel.yxy.view.TextBookFragmentView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class TextBookFragmentViewModel extends BaseViewModel {

    private TextBookFragmentView mFragmentView;
    private BaseCourseModel courseModel;
    private FragmentTextBookBinding mBinding;
    private TextBookService mService;
    private ArrayList<TextBookDto> textBookDtoList;
    private BaseActivity mActivity;

    public TextBookFragmentViewModel(FragmentTextBookBinding mBinding,
                                     Context context) {
        this.mBinding = mBinding;
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
        initView();
        initData();
        loadData();
    }

    @Override
    public void initView() {
        this.mFragmentView = mBinding.textBookFragmentView;
    }

    @Override
    public void initData() {
        // Reads a static field, so the course must be set before this view model is built; if it
        // is still null, loadData fails on getId().
        courseModel = CourseHomeActivity.courseModel;
    }

    @Override
    public void loadData() {
        // The service is created once and reused, so cancelLoad cancels the same instance that
        // made the request.
        if (mService == null) {
            mService = new TextBookService();
        }
        // Handler(Callback) binds to the looper of the calling thread, so the callback runs on the
        // thread that built this view model.
        mService.getTextBookList(mActivity, courseModel.getId(), new Handler(
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        switch (msg.what) {
                            case 0:

                                mFragmentView.notifyChanged(textBookDtoList);

                                break;
                            case 1:

                                textBookDtoList = (ArrayList<TextBookDto>) msg.obj;

                                mFragmentView.notifyChanged(textBookDtoList);
                                break;
                        }
                        // Returning false lets the Handler's own handleMessage run after this
                        // callback as well.
                        return false;
                    }
                }));
    }

    @Override
    public void cancelLoad() {
        if (mService != null) {
            mService.cancelRequest();
        }
    }
}
