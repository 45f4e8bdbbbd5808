/*
 * Loads a paged list of courses of one type and pushes it into the bound course item view. The
 * constructor wires the view and builds a first-page request of 20 items on page 1. refresh
 * rebuilds that request and fetches, while loadData(model) lets a caller swap in another page
 * request before fetching. Replies arrive as Handler messages: what 1 carries the course data for
 * the view, and what 0 a failure. The service is created on the first load and reused, and
 * cancelLoad stops its requests.
 */
package cn.syrarel.yxy.fragment.course.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.FragmentCourseItemBinding;
import cn.syrarel.yxy.view.CourseViewPagerItemView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import okhttp.exception.RequestException;

import services.base.PagingRequestModel;
import services.course.dto.CourseModelDto;
import services.course.service.CourseMyService;

public class CourseFragmentItemViewModel extends BaseViewModel{
    private Context mContext;
    private FragmentCourseItemBinding mBinding;
    private int type;
    private CourseViewPagerItemView courseItemView;
    private PagingRequestModel model;
    private CourseMyService courseServiceAll;
    /**
     * Hides error popups for the first reply only. It is cleared after any reply, success or
     * failure.
     */
    private boolean isFirst = true;
    /**
     * Starts empty, so a failure before any success hands onFailed a non-null model. After that it
     * holds the last successful result.
     */
    private CourseModelDto courseModel = new CourseModelDto();
    public CourseFragmentItemViewModel(Context context, FragmentCourseItemBinding binding, int type){
        this.mContext = context;
        this.mBinding = binding;
        this.type = type;
        initView();
    }

    @Override
    public void initView() {
        courseItemView = mBinding.courseItemView;
        courseItemView.setCourseType(type);
        initData();
    }

    @Override
    public void initData() {
        model = new PagingRequestModel();
        model.setPageSize(20);
        model.setPageNum(1);
        model.setType(type);
    }

    public void refresh(){
        model = new PagingRequestModel();
        model.setPageSize(20);
        model.setPageNum(1);
        model.setType(type);
        loadData();
    }

    public void loadData(PagingRequestModel model){
        this.model = model;
        loadData();
    }

    @Override
    public void loadData() {
        if (courseServiceAll == null)
            courseServiceAll = new CourseMyService();
        // The Handler is built without a Looper, so it binds to the calling thread's Looper.
        // loadData must therefore run on a thread that has one, normally the main thread.
        courseServiceAll.getCourseList(mContext, model, new Handler(
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        switch (msg.what){
                            case 0:
                                if (msg.obj instanceof RequestException) {
                                    RequestException exception = (RequestException) msg.obj;
                                    // On the first load the exception message is not shown, but
                                    // onFailed below still runs.
                                    if (!isFirst){
                                        if(exception.isPopNormal()){
                                            getNormalPop(mContext, exception.getMessage()).show();
                                        }else if(exception.isPopToast()){
                                            showErrorToast(mContext, exception.getMessage());
                                        }else{
                                            getErrorPop(mContext, exception.getMessage()).show();
                                        }
                                    }
                                }else{
                                    // A failure that is not a RequestException gets the generic
                                    // network error toast, even on the first load.
                                    showErrorToast(mContext, R.string.networkerror);
                                }
                                courseItemView.onFailed(courseModel);
                                break;
                            case 1:
                                courseModel = (CourseModelDto) msg.obj;
                                courseItemView.notifyData(courseModel);
                                break;
                        }
                        isFirst = false;
                        return false;
                    }
                }));
    }

    @Override
    public void cancelLoad() {
        if(courseServiceAll != null)
            courseServiceAll.cancelAll();
    }
}
