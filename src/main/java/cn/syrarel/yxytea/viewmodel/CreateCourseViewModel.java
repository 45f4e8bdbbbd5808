/*
 * Backs the course create/edit screen: a null courseModel means create, otherwise the given course
 * is edited. A save tap runs loadData, which checks the name and cover and starts the loading
 * dialog. If an edited course keeps its cover, the change is sent at once; otherwise the cover is
 * uploaded on a worker thread and the request goes out with the returned URL. Replies use what 1
 * for success, 0 for an error text and 2 for a JSON list of clashing names. Code 2 opens a dialog
 * whose confirm resends the request with ignoreSameName set, through the main-thread handler.
 */
package cn.syrarel.yxytea.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ActivityCreateCourseBinding;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.UploadUtil;
import cn.syrarel.yxy.view.LoadDialog;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.MyToast;
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.CreateCourseView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import services.course.dto.CourseModelTea;
import services.course.dto.CourseModifyDto;
import services.course.dto.CreateCourseVO;
import services.course.service.CreateCourseService;

public class CreateCourseViewModel extends BaseViewModel {

    private CreateCourseView creatCourseView;
    private ActivityCreateCourseBinding mBinding;
    private Context mContext;
    private LoadDialog loadDialog;
    private CreateCourseService createCourseService;
    private CreateCourseViewModelCallBack mCallBack;
    private CourseModelTea courseModel;
    /**
     * Handed to the view in initView and replaced by the view's body at each save, so the view's
     * copy is what actually gets sent.
     */
    private CreateCourseVO createCourseVO = new CreateCourseVO();
    /**
     * Academy sent with edits by changeCourse; it is set from courseModel in edit mode or by
     * setAcademy.
     */
    private int academyId=0;
    /**
     * Set only on the duplicate-name confirm path and reset to false in every reply, so each
     * override covers exactly one request.
     */
    private boolean ignoreSameName;
    /**
     * Cover name or URL; an empty value blocks saving. In edit mode it holds the existing cover
     * string, which lets loadData skip the upload.
     */
    private String photoFileName;
    private String photoFileNameLocalPath;
    /**
     * Preset cover bytes picked in the view; when non-null, the upload sends these bytes instead
     * of a local file.
     */
    private byte[] imagebytes;
    /**
     * Runs on the main looper so duplicate-name retries start on the UI thread: what 0 repeats the
     * create and what 1 repeats the edit.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ignoreSameName=true;
                    commite();
                    break;
                case 1:
                    ignoreSameName=true;
                    changeCourse();
                    break;
            }
        }
    };

    public CreateCourseViewModel(Context context, ActivityCreateCourseBinding mBinding, CreateCourseViewModelCallBack callBack, CourseModelTea courseModel) {
        this.courseModel = courseModel;
        this.mContext = context;
        this.mBinding = mBinding;
        this.mCallBack = callBack;
        // Type is fixed to 1 for every create request sent from this screen.
        createCourseVO.setType(1);
        loadDialog = DialogUtil.getLoadDialog((Activity) context);
        initView();
    }

    /**
     * Writes the academy into the edit model, the create body, academyId and the view label so
     * both paths pick it up; courseModel must be non-null because it is written to directly.
     */
    public void setAcademy(int academyId,String academyName){
        this.academyId = academyId;
        this.courseModel.setAcademyId(academyId);
        this.courseModel.setAcademyName(academyName);
        this.createCourseVO.setAcademyId(academyId);
        this.createCourseVO.setAcademyName(academyName);
        creatCourseView.setAcademyName(academyName);
    }

    /**
     * 设置系统拍照选取封面
     * @param path
     */
    public void setPhotoFileName(String path) {
        // Clearing the preset bytes makes the next save upload this local file rather than a
        // preset image.
        imagebytes = null;
        this.photoFileNameLocalPath = path;
        photoFileName = getFileName(path);
        File file = new File(path);
        creatCourseView.updateImage(file);
    }

    /**
     * Returns the text after the last slash, e.g. "/a/b/c.jpg" gives "c.jpg"; a path with no slash
     * gives null, which loadData treats as a missing cover.
     */
    private String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        if (start < 0)
            return null;
        return pathandname.substring(start + 1);
    }

    @Override
    public void initView() {
        creatCourseView = mBinding.creatCourseView;
        // New course: the view starts on the first preset cover, and its callback records the
        // chosen name and bytes.
        if(courseModel==null){
            creatCourseView.defaultPosition = 1;
            creatCourseView.setDefault(R.drawable.course_cover1, new CreateCourseView.SelectCallBack() {
                @Override
                public void selectUrl(String photoImageName, byte[] bytes) {
                    photoFileName = photoImageName;
                    imagebytes = bytes;

                }
            });
        }else{
           // Overwritten further down by the full cover string, so in edit mode photoFileName ends
           // up as the whole cover URL.
           photoFileName= getFileName(courseModel.getCover());
        }

        // Callback for later cover picks; it writes the same two fields as the default selection.
        creatCourseView.setCallBack(new CreateCourseView.SelectCallBack() {
            @Override
            public void selectUrl(String photoImageName, byte[] bytes) {
                photoFileName = photoImageName;
                imagebytes = bytes;
            }
        });
        TitleView titleView = mBinding.titleView;
        // Edit mode seeds the request body from the existing course so that unchanged fields are
        // sent again as they were.
        if (courseModel != null) {
            titleView.setTitle(R.string.change_your_course);
            titleView.setRightButtonText(R.string.operation_save, R.color.main_color, -1, -1);
            createCourseVO.setCover(courseModel.getCover());
            createCourseVO.setName(courseModel.getName());
            createCourseVO.setAcademyId(courseModel.getAcademyId());
            academyId=courseModel.getAcademyId();
            createCourseVO.setAcademyName(courseModel.getAcademyName());
            photoFileName = courseModel.getCover();
        } else {
            titleView.setTitle(R.string.operation_create_course);
            titleView.setRightButtonText(R.string.operation_create, R.color.main_color, -1, -1);
        }
        creatCourseView.setCreateCourseVO(createCourseVO);
        titleView.showBackButton();
        // The right title button is the save action; it starts the whole validate, upload and
        // submit chain.
        titleView.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Sends createCourseVO with the current override flag; on success it hands the created course
     * to the callback and notifies CourseEvent observers.
     */
    private void commite() {
        if (createCourseService == null) {
            createCourseService = new CreateCourseService();
        }
        createCourseVO.setIgnoreSameName(ignoreSameName);
        createCourseService.createCourse(createCourseVO, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Reset first, so a later retry skips the duplicate check only if the user
                // confirms again.
                ignoreSameName=false;
                loadDialog.stopLoading("");
                if (((Activity) mContext).isFinishing()) {
                    return false;
                }
                switch (msg.what) {
                    case 1:
                        if (mCallBack != null) {
                            CourseModelTea model = (CourseModelTea) msg.obj;
                            mCallBack.next(model);
                        }
                        CourseEvent.getInstance().notifyObserverUpdate();
                        break;
                    case 0:
                        String errMsg = (String) msg.obj;
                        if (TextUtils.isEmpty(errMsg))
                            MyToast.show((Activity) mContext, R.string.toast_create_class_fail);
                        else {
                            // This exact server message is replaced by a localized string
                            // resource; any other text is shown as received.
                            if ("课程名长度必须在2~100字以内".equals(errMsg)) {
                                errMsg = mContext.getResources().getString(R.string.server_msg_course_name_unmatched);
                            }
                            MyToast.show((Activity) mContext, errMsg);
                        }
                        break;
                    case 2://课程名称重复
                        StringBuilder sameNameStr = new StringBuilder();
                        errMsg = (String) msg.obj;
                        if (!TextUtils.isEmpty(errMsg)) {
                            // Example: msg.obj ["Math","Art"] becomes "Math,Art" in the dialog
                            // text; a null list leaves the joined text empty.
                            List<String> list = JSONArray.parseArray(errMsg, String.class);
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i != 0)
                                        sameNameStr.append(",");
                                    sameNameStr.append(list.get(i));
                                }
                            }
                        }
                        String remind = String.format(mContext.getResources().getString(R.string.remind_create_class_course_same_name),sameNameStr.toString());
                        new RemindAlertDialog(mContext)
                                .setTitleText(mContext.getString(cn.mivatro.uilib.R.string.hint))
                                .setContentText(remind)
                                .setConfirmText(mContext.getString(R.string.continue_to_create))
                                .setCancelText(mContext.getString(cn.mivatro.uilib.R.string.cancel))
                                .setCancelClickListener(new RemindAlertDialog.OnCancelClickListener() {
                                    @Override
                                    public void onClick(RemindAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                }).setConfirmClickListener(new RemindAlertDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onClick(RemindAlertDialog sweetAlertDialog) {
                                        // Posted through the main handler, which sets
                                        // ignoreSameName and calls commite again.
                                        handler.sendEmptyMessage(0);
                                        sweetAlertDialog.dismiss();
                                    }
                                }).show();
                        break;
                    default:
                        MyToast.show((Activity) mContext, R.string.toast_create_class_fail);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Builds the edit body from createCourseVO plus academyId, serializes it to JSON with fastjson
     * and sends it with the course id.
     */
    private void changeCourse() {

        if (createCourseService == null) {
            createCourseService = new CreateCourseService();
        }
        CourseModifyDto dto=new CourseModifyDto();
        dto.setCover(createCourseVO.getCover());
        dto.setName(createCourseVO.getName());
        dto.setAcademyId(academyId);
        dto.setIgnoreSameName(ignoreSameName);
        String parameter= JSONObject.toJSONString(dto);
        createCourseService.changeCourse(courseModel.getId(),parameter, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ignoreSameName=false;
                loadDialog.stopLoading("");
                if (((Activity) mContext).isFinishing()) {
                    return false;
                }
                switch (msg.what) {
                    case 1:
                        CourseModelTea courseModelTea=null;
                        if (msg.obj != null) {
                            courseModelTea=(CourseModelTea) msg.obj;
                        }
                        Intent intent=new Intent();
                        intent.setAction("UNotificationNameCourseModifyH5");
                        // A local broadcast with this action tells in-app receivers that the
                        // course was modified.
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                        // Patches the static course held by CourseHomeActivity in place, so that
                        // screen shows the new academy and name without reloading. The cover
                        // changes only when the server returned a model.
                        if(CourseHomeActivity.courseModel!=null&& CourseHomeActivity.courseModel instanceof CourseModelTea){
                            CourseModelTea homeCourseModel=(CourseModelTea)CourseHomeActivity.courseModel;
                            homeCourseModel.setAcademyId(createCourseVO.getAcademyId());
                            homeCourseModel.setAcademyName(createCourseVO.getAcademyName());
                            if(courseModelTea!=null)
                                homeCourseModel.setCover(courseModelTea.getCover());
                            CourseHomeActivity.courseModel.setName(createCourseVO.getName());
                        }
                        CourseEvent.getInstance().notifyObserverUpdate();
                        ((Activity) mContext).finish();
                        break;
                    case 0:
                        String errMsg = (String) msg.obj;
                        if (TextUtils.isEmpty(errMsg))
                            MyToast.show((Activity) mContext, R.string.toast_change_course_fail);
                        else
                            MyToast.show((Activity) mContext, errMsg);
                        break;
                    case 2://课程名称重复
                        StringBuilder sameNameStr = new StringBuilder();
                        errMsg = (String) msg.obj;
                        if (!TextUtils.isEmpty(errMsg)) {
                            List<String> list = JSONArray.parseArray(errMsg, String.class);
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i != 0)
                                        sameNameStr.append(",");
                                    sameNameStr.append(list.get(i));
                                }
                            }
                        }
                        String remind = String.format(mContext.getResources().getString(R.string.remind_modify_class_course_same_name),sameNameStr.toString());
                        new RemindAlertDialog(mContext)
                                .setTitleText(mContext.getString(cn.mivatro.uilib.R.string.hint))
                                .setContentText(remind)
                                .setConfirmText(mContext.getString(R.string.comfirm))
                                .setCancelText(mContext.getString(cn.mivatro.uilib.R.string.cancel))
                                .setCancelClickListener(new RemindAlertDialog.OnCancelClickListener() {
                                    @Override
                                    public void onClick(RemindAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                }).setConfirmClickListener(new RemindAlertDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onClick(RemindAlertDialog sweetAlertDialog) {
                                        // Confirm resends the edit through the handler with
                                        // ignoreSameName set.
                                        handler.sendEmptyMessage(1);
                                        sweetAlertDialog.dismiss();
                                    }
                                }).show();
                        break;
                    default:
                        MyToast.show((Activity) mContext, R.string.toast_change_course_fail);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Called from loadData, but getUrl runs on the upload worker thread, so changeCourse or
     * commite starts from there. Which one runs depends on whether courseModel exists.
     */
    private void updateImage(final String photoImageName) {
        pictrueFileUrl(photoImageName,new URLCallback() {
            @Override
            public void getUrl(String url, int type) {
                // Only a full-progress report of 1 submits the request; partial progress values do
                // nothing.
                if(type==1){
                    createCourseVO.setCover(url);
                    if(courseModel!=null){
                        changeCourse();
                    }else{
                        commite();
                    }
                }
            }

            @Override
            public void error(String message) {
                // On an upload failure the dialog is dismissed and no message is shown.
                loadDialog.dismiss();
            }
        });
    }

    @Override
    public void loadData() {
        // Takes the view's current body so that the typed values are what get validated and sent.
        createCourseVO = creatCourseView.getCreateCourseVO();
        if(TextUtils.isEmpty(createCourseVO.getName())){
            creatCourseView.courseNameEmpty();
            showErrorToast(mContext,R.string.toast_course_name_empty);
            return;
        }
        if(TextUtils.isEmpty(photoFileName)){
            showErrorToast(mContext,R.string.toast_course_cover_empty);
            return;
        }
        // Recreated if missing, since startLoading is called on it right after.
        if(loadDialog==null){
            loadDialog= DialogUtil.getLoadDialog((Activity) mContext);
        }
        if (courseModel != null) {
            loadDialog.startLoading(ResourceUtils.getString(R.string.saving));
        }else{
            loadDialog.startLoading(ResourceUtils.getString(R.string.class_creating));
        }
            // An edit whose cover is unchanged skips the upload; contains matches because
            // photoFileName is either the whole cover string or its last path segment.
            if (courseModel != null&&courseModel.getCover().contains(photoFileName)) {
                changeCourse();
            } else {
                // Preset bytes are uploaded under their image name; otherwise the local path last
                // given to setPhotoFileName is uploaded.
                if (imagebytes != null) {
                    updateImage(photoFileName);
                } else {
                    updateImage(photoFileNameLocalPath);
                }
            }
    }

    /**
     * Only the course service is cancelled here; the upload thread runs separately.
     */
    @Override
    public void cancelLoad() {
        if (createCourseService != null) {
            createCourseService.cancelAll();
            createCourseService = null;
        }
    }

    /**
     * 上传封面到服务器
     */
    private void  pictrueFileUrl(final String name, final URLCallback callback)
    {
        // A File is built only for the local-path case; with preset bytes, name is used as the
        // upload's file name.
        final File  finalFile=(imagebytes==null)? new File(name):null;
        new Thread(){
            @Override
            public void run() {
                if(imagebytes==null){
                    // The URL arrives through onUploading when the progress casts to 1: 0.99 casts
                    // to 0 and is ignored, while 1.0 triggers getUrl.
                    String strResult = new UploadUtil().upload2Qiniu(finalFile, 5, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onSucceed(String url) {

                        }
                        @Override
                        public void onUploading(String url,double  persent) {
                            if((int )persent==1){
                                callback.getUrl(url,(int )persent);
                            }
                        }

                        @Override
                        public void onFailed(String message, int code) {

                        }
                    });
                    // A returned "error" string is reported through callback.error.
                    if(strResult!=null&&strResult.equals("error")){
                        callback.error(strResult);

                    }
                }else{
                    String strResult = new UploadUtil().upload2Qiniu(imagebytes,name, 5, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onSucceed(String url) {

                        }
                        @Override
                        public void onUploading(String url,double  persent) {
                            if((int )persent==1){
                                callback.getUrl(url,(int )persent);
                            }
                        }

                        @Override
                        public void onFailed(String message, int code) {

                        }
                    });
                    if(strResult!=null&&strResult.equals("error")){
                        callback.error(strResult);

                    }
                }
            }
        }.start();
    }

    /**
     * Upload result listener: getUrl receives the URL and the integer progress, and error receives
     * the failure text.
     */
    public interface URLCallback{
        void getUrl(String url,int type);
        void error(String message);
    }

}
