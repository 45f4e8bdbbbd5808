/*
 * Loads a paged list of resources for one course and hands each reply to the bound resource search
 * view. A caller passes a PagingRequestModel to loadData, which adds the course id from the host
 * activity's intent and starts the request. A Handler callback gets the reply, keeps the last
 * successful DTO and refreshes the view with it. cancelLoad stops a running request, if the
 * service was ever created.
 */
package cn.syrarel.yxy.course.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.mivatro.services.base.PagingRequestModel;
import cn.mivatro.services.course.dto.CourseResourceDto;
import cn.mivatro.services.course.service.CourseResourceService;
import cn.syrarel.yxy.databinding.ResourceSearchActivityBinding;

public class ResourceSearchViewModel {
    private Context mContext;
    private ResourceSearchActivityBinding binding;
    private CourseResourceService service;
    private PagingRequestModel requestModel;
    private CourseResourceDto courseResourceDto;

    public ResourceSearchViewModel(Context context, ResourceSearchActivityBinding resourceSearchActivityBinding) {
        mContext = context;
        binding = resourceSearchActivityBinding;
        initView();
    }

    private void initView() {

    }


    public void loadData(PagingRequestModel model) {
        requestModel = model;
        // The context must be an Activity; if the intent has no "course_id" extra, -1 is sent as
        // the id.
        requestModel.setOcId(((Activity) mContext).getIntent().getIntExtra("course_id", -1));
        searchResource();
    }

    private void searchResource() {
        // The service is created once and then reused, so cancelLoad always reaches the instance
        // that is running the request.
        if (service == null) {
            service = new CourseResourceService();
        }
        service.getResourceList(mContext, requestModel, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 1:
                        courseResourceDto = (CourseResourceDto) message.obj;
                        binding.resourceSearchView.notifyChanged(courseResourceDto);
                        break;
                    // A what of 0 leaves the stored DTO as it is and refreshes the view with it;
                    // this is null if no earlier request succeeded.
                    case 0:
                        binding.resourceSearchView.notifyChanged(courseResourceDto);
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing in the base class.
                return false;
            }
        }));
    }

    public void cancelLoad() {
        if (service != null) {
            service.cancelRequest();
        }
    }
}
