/*
 * Backs a resource search screen: it reads the current folder's request from the launching
 * Activity's intent, runs keyword searches through CourseResourceService and pushes the results
 * into ResouceSearchPopView, and deletes resources while a loading dialog is shown. One service
 * instance is created by whichever of search or delete runs first and is then shared, so
 * cancelLoad can cancel every request it started. Results arrive through Handler callbacks. After
 * a successful delete, other screens are told through ResourceEvent; the search list itself is not
 * refreshed here.
 */
package cn.syrarel.yxy.activity.course.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ResourceSearchActivityBinding;
import cn.syrarel.yxy.event.my.ResourceEvent;
import cn.syrarel.yxy.fragment.recourse.view.ResouceSearchPopView;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;

import services.activity.model.ResourceRequestModel;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;
import services.course.service.CourseResourceService;

public class ResourceSearchViewModel extends BaseViewModel {
    private Context mContext;
    private ResourceSearchActivityBinding binding;
    private ResouceSearchPopView resourceSearchView;
    private ResourceRequestModel requestModel;
    private CourseResourceService service;
    private LoadDialog dialog;

    /**
     * mContext must be an Activity, since initData casts it to read the intent; initView runs
     * first so the pop view has its context before any search.
     */
    public ResourceSearchViewModel(Context mContext, ResourceSearchActivityBinding binding) {
        this.mContext = mContext;
        this.binding = binding;
        initView();
        initData();
    }

    @Override
    public void initView() {
        resourceSearchView = binding.resourceSearchView;
        resourceSearchView.setmContext(mContext);
    }

    @Override
    public void initData() {
        // Holds the scope of the folder being searched; both loadSearchData and deleteResource
        // read it, so the extra must be present in the intent.
        requestModel = (ResourceRequestModel) ((Activity) mContext).getIntent().getSerializableExtra("resource_request_model");
    }

    @Override
    public void loadData() {
    }

    @Override
    public void cancelLoad() {
        if (service != null) {
            service.cancelAll();
        }
    }

    /**
     * Builds a fresh request instead of editing requestModel, so the stored scope stays the same
     * across searches; only the keyword and paging differ.
     */
    public void loadSearchData(String key) {
        ResourceRequestModel model = new ResourceRequestModel();
        model.setType(requestModel.getType());
        model.setParentId(requestModel.getParentId());
        model.setUserId(requestModel.getUserId());
        model.setOcId(requestModel.getOcId());
        // Page 1 with a size of 9999 asks for all matches in a single page, since this path never
        // requests a second page.
        model.setPageNum(1);
        model.setPageSize(9999);
        model.setKeyword(key);
        if (service == null) {
            service = new CourseResourceService();
        }
        // new Handler(callback) binds to the calling thread's Looper, so this must be called from
        // a thread that has one, such as the main thread.
        service.getResourceList(model, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only what == 1 is handled; any other result leaves the shown list as it was.
                if (msg.what == 1) {
                    CourseResourceDto resourceDto = (CourseResourceDto) msg.obj;

                    if (resourceDto != null && resourceDto.getList() != null) {
                        for (CourseResourceItemDto item : resourceDto.getList()) {
                            // For teachers, option controls are shown only on items whose creator
                            // equals the logged-in account's id (mAccount from BaseViewModel).
                            if (CourseHomeActivity.courseModel instanceof CourseModelTea) {
                                item.setShowOption(item.getCreator() == mAccount.getUserID());
                                item.setSearchUse(true);
                            }
                        }
                    }

                    // A null response passes null through, so the view decides how to show having
                    // no results.
                    resourceSearchView.notifyData(resourceDto == null ? null :resourceDto.getList());
                }
                return false;
            }
        }));


    }

    public void deleteResource(ArrayList<Integer> list){
        if (dialog == null) {
            dialog = DialogUtil.getLoadDialog((Activity) mContext);
        }
        if (service == null) {
            service = new CourseResourceService();
        }
        dialog.startLoading(mContext.getResources().getString(R.string.delete_ing));
        service.deleteResource(list, new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // The dialog is closed before the switch, so it never stays up, whatever the
                // result code.
                dialog.dismiss();
                switch (msg.what) {
                    case 0:
                        showErrorToast(mContext, R.string.link_server_failed);
                        break;
                    case 1:
                        // Observers are told which parent folder changed so they can reload it;
                        // the search list is not queried again here.
                        ResourceEvent.getInstance().notifyObserverUpdate(requestModel.getParentId());
                        showSuccessToast(mContext, R.string.delete_success);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

}
