/*
 * Drives the paged resource list for one parent id of the current course, plus keyword search and
 * deletion. Every list load goes through loadData(ResourceRequestModel). That method forces page
 * size 20, the parent id and the course id onto the request, keeps it as the current request and
 * fetches through a lazily created CourseResourceService. The Handler reply fills
 * ResourceFragmentView. For teacher course models, each item's option flag depends on the
 * account's user id. Student accounts load on creation; for other accounts the caller must call
 * loadData. Search and delete share the service but use their own reply handling.
 */
package cn.syrarel.yxy.fragment.recourse.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewFragmentRecourseBinding;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.view.ResourceFragmentView;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

import java.util.ArrayList;

import okhttp.exception.RequestException;

import services.activity.model.ResourceRequestModel;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;
import services.course.service.CourseResourceService;

public class ResourceFragmentViewModel extends BaseViewModel {

    /**
     * Replaced by whatever request is passed to loadData(ResourceRequestModel), so later page
     * loads and searches reuse its type, user id and course id.
     */
    private ResourceRequestModel requestModel = new ResourceRequestModel();
    private CourseResourceService service;
    private CourseResourceDto courseResourceDto;
    private boolean isFirst = true;
    private Context mContext;
    private LoadDialog dialog;
    /**
     * Fixed at construction and written into every request by loadData, so a request passed in
     * cannot change it.
     */
    private int parentId;
    private BaseCourseModel courseModel;
    private ViewFragmentRecourseBinding mBinding;
    private ResourceFragmentView resourceFragmentView;
    private ResourceFragmentViewModelCallBack callBack;
    /**
     * Set by the constructor but overwritten by each loadData(ResourceRequestModel) with that
     * request's user id, so getTeacherId reports the user of the most recent load.
     */
    private int teacherId;

    public int getTeacherId() {
        return teacherId;
    }

    public ResourceFragmentViewModel(Context mContext,
                                     ViewFragmentRecourseBinding mBinding,
                                     int parentId,
                                     int teacherId) {
        this.mContext = mContext;
        this.parentId = parentId;
        this.teacherId = teacherId;
        requestModel.setParentId(parentId);
        this.mBinding = mBinding;
        // Captured once here; the teacher checks in the reply handlers use this copy, while
        // loadData reads the static field again for the course id.
        this.courseModel = CourseHomeActivity.courseModel;
        initView();
        initData();
    }

    public void setCallBack(ResourceFragmentViewModelCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void initView() {
        resourceFragmentView = mBinding.resourceFragmentView;
        // Only student accounts fetch at construction, and they do so before initData runs; for
        // other accounts nothing loads until loadData is called.
        if (Session.session().getAccount().isStu()) {
            loadData();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // Restarts at the first page with the current request, keeping its type and user id.
        requestModel.setPageNum(1);
        loadData(requestModel);
    }

    public void loadData(int pageNum) {
        requestModel.setPageNum(pageNum);
        loadData(requestModel);
    }

    public void loadData(ResourceRequestModel t) {
        teacherId = t.getUserId();
        t.setPageNum(t.getPageNum());
        // Page size is forced to 20 whatever the caller set, so loadData(3) asks for the third
        // page of 20 items.
        t.setPageSize(20);
        t.setParentId(parentId);
        // When the static course model is null, the request keeps whatever course id it already
        // had.
        if (CourseHomeActivity.courseModel != null) {
            t.setOcId(CourseHomeActivity.courseModel.getId());
        }
        requestModel = t;

        if (service == null) {
            service = new CourseResourceService();
        }

        service.getResourceList(requestModel, new Handler(msg -> {
            switch (msg.what) {
                case 0:
                    if (msg.obj instanceof RequestException) {
                        RequestException e = (RequestException) msg.obj;
                        if (!isFirst) {
                            if (e.isPopNormal()) {
                                getNormalPop(mContext, e.getMessage()).show();
                            } else if (e.isPopToast()) {
                                showErrorToast(mContext, e.getMessage());
                            } else {
                                getErrorPop(mContext, e.getMessage()).show();
                            }
                        }
                    } else {
                        showErrorToast(mContext, R.string.networkerror);
                    }
                    resourceFragmentView.onFailed();
                    break;
                case 1:
                    courseResourceDto = (CourseResourceDto) msg.obj;
                    // Stays false for non-teacher course models, so options are hidden on every
                    // item for them.
                    boolean isTea = false;
                    if (courseModel instanceof CourseModelTea) {
                        //  如果是老师，再判断当前资源是不是老师创建的
                        isTea = t.getUserId() == mAccount.getUserID();
                    }
                    // Items are only flagged when both the DTO and its list exist; a null DTO is
                    // still passed on to setData.
                    if (courseResourceDto != null &&
                            courseResourceDto.getList() != null) {
                        // Every item gets the same flag, decided by the request's user id, unlike
                        // search, which checks each item's own creator.
                        for (CourseResourceItemDto dto : courseResourceDto.getList()) {
                            dto.setShowOption(isTea);
                        }
                    }
                    resourceFragmentView.setData(courseResourceDto);
                    break;
            }
            isFirst = false;
            return false;
        }));
    }

    public ResourceRequestModel getRequestModel() {
        return requestModel;
    }

    /**
     * Builds a separate request copied from the current one, so the shown list's request and page
     * stay untouched. Page 1 with size 9999 fetches all matches in one reply. Only a success
     * reaches tcallBack; a failure produces neither a callback nor a message, and isFirst is not
     * changed.
     */
    public void loadSearchData(String keyword, ResourceFragmentViewModelCallBack tcallBack) {
        ResourceRequestModel t = new ResourceRequestModel();
        t.setType(requestModel.getType());
        t.setParentId(requestModel.getParentId());
        t.setUserId(requestModel.getUserId());
        t.setOcId(requestModel.getOcId());
        t.setPageNum(1);
        t.setPageSize(9999);
        t.setKeyword(keyword);

        if (service == null) {
            service = new CourseResourceService();
        }

        service.getResourceList(t, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    CourseResourceDto courseResourceFile = (CourseResourceDto) msg.obj;
                    if (courseResourceFile != null &&
                            courseResourceFile.getList() != null) {
                        for (CourseResourceItemDto dto : courseResourceFile.getList()) {
                            // For teacher course models, each item shows options only if its
                            // creator is the signed-in user; for other models the flag is left as
                            // the server returned it.
                            if (courseModel instanceof CourseModelTea) {
                                //  如果是老师
                                dto.setShowOption(dto.getCreator() == mAccount.getUserID());
                            }
                        }
                    }
                    if (tcallBack != null) {
                        tcallBack.success(courseResourceFile);
                    }
                }
                return false;
            }
        }));
    }

    /**
     * The context must be an Activity, because it is cast to one to build the load dialog on the
     * first delete.
     */
    public void deleteResource(ArrayList<Integer> ids) {
        if (dialog == null) {
            dialog = DialogUtil.getLoadDialog((Activity) mContext);
        }
        if (service == null) {
            service = new CourseResourceService();
        }

        // The dialog starts before the request and is dismissed first thing in the reply, whatever
        // the outcome.
        dialog.startLoading(mContext.getResources().getString(R.string.delete_ing));
        service.deleteResource(ids, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                dialog.dismiss();
                switch (msg.what) {
                    case 0:
                        showErrorToast(mContext, R.string.link_server_failed);
                        break;
                    case 1:
                        // On success the list reloads from page 1 with the current request, so the
                        // deleted items disappear from the view.
                        loadData();
                        showSuccessToast(mContext, R.string.delete_success);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void cancelLoad() {
        if (service != null) {
            service.cancelAll();
        }
    }

    /**
     * Receives the search results from loadSearchData; it is called only on success, possibly with
     * a null DTO.
     */
    public interface ResourceFragmentViewModelCallBack {
        void success(CourseResourceDto t);
    }
}
