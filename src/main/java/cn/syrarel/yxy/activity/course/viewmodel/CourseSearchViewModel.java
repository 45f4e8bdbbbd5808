/*
 * Requests a page of the course list from CourseMyService with the given paging model and pushes
 * the result into the bound search view. The reply arrives on a Handler callback: success stores
 * the new CourseModelDto, and error re-shows the last stored one, which is null before any
 * success. cancelLoad aborts the pending request if one was started.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.databinding.CourseSearchActivityBinding;

import services.base.PagingRequestModel;
import services.course.dto.CourseModelDto;
import services.course.service.CourseMyService;

public class CourseSearchViewModel {

    private CourseSearchActivityBinding binding;
    private Context context;
    private CourseMyService courseServiceAll;
    private PagingRequestModel model;
    private CourseModelDto courseModelDto;

    public CourseSearchViewModel(Context context, CourseSearchActivityBinding binding) {
        this.context = context;
        this.binding = binding;
        initView();
    }


    public void loadData(PagingRequestModel model) {
        this.model = model;
        loadAll();
    }

    /**
     * The service object is created lazily and reused, so cancelLoad reaches the request made by
     * the latest call.
     */
    private void loadAll() {
        if (courseServiceAll == null) {
            courseServiceAll = new CourseMyService();
        }
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        courseServiceAll.getCourseList(context, model, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: // error
                        binding.courseSearchView.notifyChanged(courseModelDto);
                        break;
                    case 1: // success
                        courseModelDto = (CourseModelDto) msg.obj;
                        binding.courseSearchView.notifyChanged(courseModelDto);
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        }));
    }

    private void initView() {
    }

    public void cancelLoad() {
        if (courseServiceAll != null) {
            courseServiceAll.cancelRequest();
        }
    }
}
