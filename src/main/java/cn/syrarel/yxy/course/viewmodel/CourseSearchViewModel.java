/*
 * Requests a page of courses from CourseMyService and pushes the result into the search view when
 * the Handler reports back. A what value of 1 carries a new CourseModelDto; a value of 0 redraws
 * the last one kept.
 */
package cn.syrarel.yxy.course.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.mivatro.services.base.PagingRequestModel;
import cn.mivatro.services.course.dto.CourseModelDto;
import cn.mivatro.services.course.service.CourseMyService;
import cn.syrarel.yxy.databinding.CourseSearchActivityBinding;

public class CourseSearchViewModel {
    private Context context;
    private CourseSearchActivityBinding binding;
    private CourseMyService courseServiceAll;
    private PagingRequestModel model;
    /**
     * Last successful result; on a what-0 reply it is shown again, and it is null until the first
     * success.
     */
    private CourseModelDto courseModelDto;

    public CourseSearchViewModel(Context context, CourseSearchActivityBinding binding) {
        this.context = context;
        this.binding = binding;
        initView();
    }

    private void initView() {
    }

    public void loadData(PagingRequestModel model) {
        this.model = model;
        loadAll();
    }

    private void loadAll() {
        if (courseServiceAll == null) {
            courseServiceAll = new CourseMyService();
        }
        // The service is created once and reused so cancelLoad can cancel the request it started;
        // new Handler(Callback) binds to the calling thread's Looper.
        courseServiceAll.getCourseList(context, model, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        binding.courseSearchView.notifyChanged(courseModelDto);
                        break;
                    case 1:
                        courseModelDto = (CourseModelDto) msg.obj;
                        binding.courseSearchView.notifyChanged(courseModelDto);
                        break;
                }
                return false;
            }
        }));
    }

    /**
     * Before any load there is no service, so there is nothing to cancel.
     */
    public void cancelLoad() {
        if (courseServiceAll != null) {
            courseServiceAll.cancelRequest();
        }
    }

}
