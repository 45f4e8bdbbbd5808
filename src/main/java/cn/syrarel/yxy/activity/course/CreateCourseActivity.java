/*
 * Creates or edits a teacher course. navSelf passes a course as a serializable extra; only a
 * CourseModelTea is kept, otherwise courseModel stays null. CreateCourseViewModel runs the form
 * and, when done, calls next, which routes by the account's register mode and closes this screen.
 * The cover image goes through the TakePhoto library: bus events start a camera capture or
 * document pick with a 16:9 crop and compression, and takeSuccess hands the compressed path to the
 * view model. TakePhoto must be given the lifecycle, result and permission calls, which the
 * overrides forward.
 */
package cn.syrarel.yxy.activity.course;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.BaseEvent;
import cn.syrarel.core.interfaces.IActivityInit;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.core.utils.PermissionUtils;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityCreateCourseBinding;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxytea.viewmodel.CreateCourseViewModel;
import cn.syrarel.yxytea.viewmodel.CreateCourseViewModelCallBack;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;

import takephoto.takephoto.app.TakePhoto;
import takephoto.takephoto.app.TakePhotoImpl;
import takephoto.takephoto.compress.CompressConfig;
import takephoto.takephoto.model.CropOptions;
import takephoto.takephoto.model.InvokeParam;
import takephoto.takephoto.model.TContextWrap;
import takephoto.takephoto.model.TResult;
import takephoto.takephoto.model.TakePhotoOptions;
import takephoto.takephoto.permission.InvokeListener;
import takephoto.takephoto.permission.PermissionManager;
import takephoto.takephoto.permission.TakePhotoInvocationHandler;

public class CreateCourseActivity extends BaseActivity implements IEventBus, IActivityInit, CreateCourseViewModelCallBack, TakePhoto.TakeResultListener, InvokeListener {
    public static final String U_NOTIFICATION_NAME_COURSE_MODIFY_H5 = "UNotificationNameCourseModifyH5";
    private ActivityCreateCourseBinding mBinding;
    private CreateCourseViewModel mViewModel;
    private CourseModelTea courseModel;
    /**
     * Created lazily by getTakePhoto, which onCreate calls first, so it is non-null in every later
     * handler.
     */
    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call that is waiting on a permission request, so handlePermissionsResult
     * can resume it.
     */
    private InvokeParam invokeParam;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its own pending state before the activity state is written.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public static void navSelf(Context context, CourseModel courseModel) {
        if (context == null) return;
        Intent intent = new Intent(context, CreateCourseActivity.class);
        intent.putExtra("IntentKeyStoreCourse", courseModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the TakePhoto proxy and restores its state before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_course);
        // With no extra, or a course that is not a teacher model, courseModel stays null and the
        // view model receives null.
        if (getIntent().getSerializableExtra("IntentKeyStoreCourse") != null) {
            CourseModel courseModel1 = (CourseModel) getIntent().getSerializableExtra("IntentKeyStoreCourse");
            if (courseModel1 instanceof CourseModelTea) {
                courseModel = (CourseModelTea) courseModel1;
            }
        }
        eventBusRegister();
        initViews(savedInstanceState);
        initVariables(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(BaseEvent event) {
        switch (event.getTag()) {
            case "crop_to_camera":
                // The camera path needs CAMERA. Without it a toast is shown, and on API 23 and up
                // a request with code 11 is made; onRequestPermissionsResult starts the capture if
                // that request is granted. Below API 23 only the toast appears.
                if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                    takePhoto.onPickFromCaptureWithCrop(setValue(), getCropOptions(16, 9));
                } else {
                    showErrorToast(R.string.warning_carema_permission_close);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 11);
                    }
                }
                break;
            case "crop_to_picture":
                // The document pick does no CAMERA check here; its permission check runs through
                // invoke.
                takePhoto.onPickFromDocumentsWithCrop(setValue(), getCropOptions(16, 9));
                break;
            case "CREATE_COURSE_VIEW_SELECT_SCHOOL":
                UmengRecordUtil.getInstance().startRecord("course_modify_academy");
                ActivityRouter.selectSchool(this, courseModel);
                break;

        }
    }

    /**
     * Views come from the binding in onCreate, so nothing is added here.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        mViewModel = new CreateCourseViewModel(this, mBinding, this, courseModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, which is how camera, document and crop results reach
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 100 carry academyId and academyName. They are applied only
        // when an existing course is being edited; with a null courseModel they are ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (courseModel != null) {
                int academyId = data.getExtras().getInt("academyId");
                String academyName = data.getExtras().getString("academyName");
                mViewModel.setAcademy(academyId, academyName);
            }

        }
    }


    /**
     * Builds a fresh target file, temp/<current millis>.png under the app file directory, and
     * creates temp if missing. It re-applies compression and photo options on every pick, then
     * returns the file Uri for TakePhoto to write into.
     */
    private Uri setValue() {
        File cropFile = new File(LEIApplication.getInstance().fileDir, "temp/" + System.currentTimeMillis() + ".png");
        if (!cropFile.getParentFile().exists()) {
            cropFile.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(cropFile);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        return imageUri;
    }

    private void configCompress(TakePhoto takePhoto) {
        //压缩相关
        int maxSize = 1048576;
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(compressConfig, false);//设置压缩参数

    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);  //纠正拍照的照片旋转角度
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 裁剪
     */
    private CropOptions getCropOptions(int x, int y) {
        // Aspect 16 by 9 is what both pick paths pass, so covers always crop to that ratio.
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(x).setAspectY(y);
        builder.setWithOwnCrop(true);
        return builder.create();
    }


    @Override
    public void takeSuccess(TResult result) {
        // Only a non-empty compressed path reaches the view model; otherwise the pick is dropped
        // silently.
        if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {
            mViewModel.setPhotoFileName(result.getImage().getCompressPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels are only logged, and the form keeps its earlier image.
        Log.i("takeFail", "===========takeFail=========");
    }

    @Override
    public void takeCancel() {
        Log.i("takeCancel", "===========takeCancel=========");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is in flight, so the call is kept for replay when the
        // result arrives. Any other type is returned unchanged to the proxy.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 11 is the camera request from receiveEventBus. Any denied entry aborts silently;
        // otherwise capture starts with the same crop and compression settings as a direct tap.
        if (requestCode == 11) {
            for (int r : grantResults) {
                if (r == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
            takePhoto.onPickFromCaptureWithCrop(setValue(), getCropOptions(16, 9));

        } else {
            // All other request codes belong to TakePhoto's own permission flow and resume the
            // stored invokeParam.
            PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
        }


    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl is wrapped by TakePhotoInvocationHandler with this activity as the
            // InvokeListener, so its calls pass through invoke.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void cancelLoad() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
        // Stops the view model's pending work; the activity's own cancelLoad is empty.
        mViewModel.cancelLoad();
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void next(CourseModel courseModel) {
        // registerMode 1 goes straight to the course home, and any other value goes to the screen
        // that completes course details. Both paths finish this form, so back does not return to
        // it.
        if (mAccount.getUser().registerMode == 1) {
            ActivityRouter.courseHome(this, courseModel);
        } else {
            ActivityRouter.completeCourse(this, courseModel);
        }
        finish();
    }
}
