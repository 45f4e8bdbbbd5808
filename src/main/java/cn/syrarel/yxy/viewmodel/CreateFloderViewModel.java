/*
 * Saves a course resource folder, either creating a new one or editing an existing one, and
 * reports the result to the user. commit builds the request from its arguments, shows a saving
 * dialog and sends the request. On success it notifies ResourceEvent observers and finishes the
 * Activity. cancelLoad cancels pending service requests.
 */
package cn.syrarel.yxy.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityCreateFolderBinding;
import cn.syrarel.yxy.event.my.ResourceEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.view.LoadDialog;

import services.course.dto.CourseResourceItemDto;
import services.course.dto.CreateResourceDto;
import services.course.service.CourseResourceService;

public class CreateFloderViewModel extends BaseViewModel {
    private ActivityCreateFolderBinding mBinding;
    private Context mContext;
    private LoadDialog loadDialog;

    private CourseResourceService service = new CourseResourceService();

    public CreateFloderViewModel (Context context, ActivityCreateFolderBinding binding){
        mContext = context;
        mBinding = binding;
        initView();
    }
        @Override
        public void initView() {

        }

        @Override
        public void loadData() {

        }

        @Override
        public void initData() {

        }

    /**
     * With no item, a new folder is made under parentId. With an item, the item's own id, parent
     * id and share value are sent so the existing entry is updated, and the parentId argument is
     * used only for the update event.
     */
    public void commit(String name, int ocid, int parentId, CourseResourceItemDto courseResourceItemDto){
        if(loadDialog == null){
            loadDialog = DialogUtil.getLoadDialog((Activity)mContext);
        }
        loadDialog.startLoading(R.string.saving);
        CreateResourceDto dto = new CreateResourceDto();
        dto.setName(name);
        dto.setOcid(ocid);
        if (courseResourceItemDto == null) {
            dto.setParentId(parentId);
        } else {
            dto.setParentId(courseResourceItemDto.getParentId());
            dto.setId(courseResourceItemDto.getId());
            dto.setShare(courseResourceItemDto.getShare());
        }

        service.editorOrCreateResource(dto, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                loadDialog.stopLoading();
                // Code 0 is failure and code 1 is success; other codes only stop the dialog.
                switch (msg.what) {

                    case 0:
                        if (msg.obj instanceof String) {
                            String errorMsg = (String) msg.obj;
                            // One exact server error text is swapped for the app's repeat-folder
                            // string, and any other text is shown as received.
                            if ("已有相同名称的文件夹，请修改文件夹名称！".equals(errorMsg)) {
                                errorMsg = mContext.getResources().getString(R.string.server_msg_repeat_folder);
                            }
                            showErrorToast(mContext, errorMsg);
                        } else {
                            showSuccessToast(mContext, R.string.fail);
                        }
                        break;
                    case 1:
                        showSuccessToast(mContext,R.string.success);
                        // Observers get the parentId argument, so the list under that folder can
                        // reload before this screen closes.
                        ResourceEvent.getInstance().notifyObserverUpdate(parentId);
                        ((Activity) mContext).finish();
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
}
