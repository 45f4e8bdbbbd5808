/*
 * Loads and shows the classes of one textbook's course. The constructor calls initView, which
 * binds the view and calls loadData, so the request starts as soon as the object is built. Results
 * come back through a callback: success replaces the class list, and failure shows the current
 * list again, which is empty before the first success. cancelLoad stops a pending request if one
 * was started.
 */
package cn.syrarel.yxy.course.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.mivatro.services.course.dto.CourseClassModel;
import cn.mivatro.services.course.dto.TextBookMyDto;
import cn.mivatro.services.course.service.TextBookMyService;
import cn.syrarel.yxy.course.views.MyTextBookDetailView;
import cn.syrarel.yxy.databinding.ActivityMyTextBookDetailBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class MyTextBookDetailViewModel extends BaseViewModel {
    /**
     * Starts empty so that a failed first load still gives the view a list to show.
     */
    private ArrayList<CourseClassModel> classModelList = new ArrayList<>();
    private ActivityMyTextBookDetailBinding  mBinding;
    private MyTextBookDetailView myTextBookView;
    private TextBookMyService mService;
    /**
     * Stored but not passed to the service; this request takes only the course id.
     */
    private Context mContext;
    private TextBookMyDto textBookDto;


    public MyTextBookDetailViewModel(TextBookMyDto textBookDto,
                                     ActivityMyTextBookDetailBinding  mBinding,
                                     Context mContext){
        this.mBinding = mBinding;
        this.mContext = mContext;
        this.textBookDto = textBookDto;
        this.initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        myTextBookView = mBinding.myTextBookView;
        loadData();
    }

    @Override
    public void loadData() {
        if (mService == null) {
            mService = new TextBookMyService();
        }
        // Unlike the textbook list request, this call takes the Handler.Callback directly rather
        // than wrapping it in a Handler.
        mService.getTextBookCourses(textBookDto.getCourseId(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // On failure the view is refreshed with the last loaded list, so earlier
                    // results stay visible.
                    case 0:
                        myTextBookView.notifyData(classModelList);
                        break;
                    case 1:
                        // The list is replaced, not merged, with the list in the success payload.
                        classModelList = (ArrayList<CourseClassModel>) msg.obj;
                        myTextBookView.notifyData(classModelList);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void cancelLoad() {
        if(mService != null){
            mService.cancelRequest();
        }
    }
}
