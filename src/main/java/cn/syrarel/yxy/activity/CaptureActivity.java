/*
 * QR scanning screen that gets code text in two ways: live from the camera through the ZXingView
 * delegate, or from an album image picked with a square crop through TakePhoto and decoded by
 * CodeUtils.analyzeBitmap. Both paths meet in handleDecode. For empty text it pauses recognition
 * behind a retry overlay. Otherwise it calls processResultString, which routes by content: back to
 * the web page, as an app broadcast, into WebActivity, to an external viewer, or through a JSON
 * action check. EventBus events from CaptureResultReceiver close the screen or show a join-class
 * failure. The camera is opened in onStart and released in onStop, while recognition is started
 * and stopped around resume and pause.
 */
package cn.syrarel.yxy.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.utils.StatusBarUtils;
import cn.syrarel.cordova.WebActivity;
import cn.syrarel.cordova.listener.AppListener;
import cn.syrarel.core.utils.PermissionUtils;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityCaptureBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.receiver.CaptureResultReceiver;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxy.widget.MyToast;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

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

import zxing.core.QRCodeView;
import zxing.zxing.CodeUtils;
import zxing.zxing.ZXingView;

public class CaptureActivity extends BaseActivity implements QRCodeView.Delegate, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Live scanner view, bound in onCreate and used by every lifecycle hook from onStart to
     * onDestroy.
     */
    private ZXingView mZBarView;
    /**
     * Extra key that carries the payload in the broadcasts sent by processResultString.
     */
    public static final String QR_DATA_KEY = "msg";
    public static final String FROME_H5 = "fromH5";
    /**
     * Created lazily by getTakePhoto. onCreate calls that first, so initView and
     * onRequestPermissionsResult can use the field directly.
     */
    private TakePhoto takePhoto;
    /**
     * The parameter kept by invoke when the permission check answers WAIT.
     */
    private InvokeParam invokeParam;
    /**
     * Operation value, parsed from a download-page link, that triggers the join-class broadcast.
     */
    private final int JOIN_CLASS = 1;
    /**
     * When true, each decoded string is returned to the web page through EventBus instead of going
     * through the routing in processResultString.
     */
    private boolean fromH5;
    /**
     * Torch state shared by all instances. onCreate never resets it, so it carries over from one
     * scan screen to the next.
     */
    public static boolean isOpen;
    public static final int FaceRecognitionRequestCode = 1000;
    public static final int REQUEST_IMAGE = 112;
    private ActivityCaptureBinding mBinding;

    /**
     * TakePhoto saves its state before the base class adds the account to the same Bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds a FaceRecognition extra to the intent. Nothing in this class reads that extra.
     */
    public static Intent faceRecognitionIntent(Context context) {
        return new Intent(context, CaptureActivity.class).putExtra("FaceRecognition", true);
    }

    public static Intent intent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto runs before anything else, so the library restores its state and the field
        // is non-null for initView.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        fromH5 = getIntent().getBooleanExtra(FROME_H5, false);

        LEIApplication.getInstance().addActivity(this);
        ManagerFactory.checkManagerFactory(this);
        //注册EventBus
        EventBus.getDefault().register(this);

        // DataBindingUtil.setContentView calls the activity's setContentView(int), so the dark
        // status bar override below takes effect.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_capture);

        mZBarView = mBinding.zbarview;
        // Scan success, brightness changes and camera errors reach this activity through the
        // delegate.
        mZBarView.setDelegate(this);

        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        StatusBarUtils.setMode(this, StatusBarUtils.DARK_MODE, R.color.black);
    }

    /**
     * onStart and onStop own the camera, while onResume and onPause only start and stop
     * recognition, so a paused screen keeps its preview.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onPause() {
        super.onPause();
        mZBarView.stopSpot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mZBarView.startSpot();
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Gives a 200 ms vibration as feedback after a live scan succeeds.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        handleDecode(result);
        Log.i("二维码扫描", "result:" + result);
        vibrate();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = getResources().getString(R.string.capture_light_dark);
        if (isDark) {
            // The contains check stops the warning from being appended again on repeated dark
            // callbacks.
            if (tipText == null || !tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText == null ? "" : tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText != null && tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("打开相机出错", "打开相机出错");
    }

    /**
     *  event bus 返回处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CaptureResultReceiver.CaptureResultReceiverEvent event) {
        // Tags come from CaptureResultReceiver events. Unknown tags are ignored.
        String tag = event.getTag();
        switch (tag) {
            case "CAPTURE_RESULT_RECEIVER_ERROR":
                handleDecode(null);
                // 继续执行 finish
            case "CAPTURE_RESULT_RECEIVER_FINISH":
                finish();
                break;
            // A failed class join keeps the screen open. The alert is shown, and
            // handleDecode(null) pauses recognition behind the retry overlay.
            case "CAPTURE_RESULT_RECEIVER_JOIN_CLASS_ERROR":
                new RemindAlertDialog(this, RemindAlertDialog.WARNING_TYPE)
                        .setTitleText(getResources().getString(R.string.hint))
                        .setContentText(getResources().getString(R.string.hint_capture_join_class_fail))
                        .setConfirmText(getResources().getString(R.string.comfirm))
                        .setConfirmTextColor(getResources().getColor(R.color.text1))
                        .setConfirmClickListener(dialog -> dialog.dismiss())
                        .show();
                handleDecode(null);
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Only a WAIT answer stores the parameter. Every answer is returned to the caller
        // unchanged.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Sets up the title bar with an album button and wires the torch toggle.
     */
    private void initView() {
        mBinding.titleView.showBackButton();
        mBinding.titleView.setTitle(R.string.qr);
        mBinding.titleView.setTitleColor(R.color.white_bg);
        mBinding.titleView.setRightButtonText(R.string.photo_album, R.color.white, -1, -1);
        mBinding.titleView.setRightButtonClickListener((v) -> {
            // The album picker requires the CAMERA permission. Without it, a help toast is shown
            // and, from API level M on, the permission is requested with code 11. The result then
            // continues in onRequestPermissionsResult.
            if (PermissionUtils.hasPermission(CaptureActivity.this, Manifest.permission.CAMERA)) {
                // The pick uses a fresh target file from setValue and a 1:1 crop.
                takePhoto.onPickFromDocumentsWithCrop(setValue(), getCropOptions(1, 1));
            } else {
                ToastUtil.showToast(CaptureActivity.this, getResources().getString(R.string.permission_camera_string_help_text));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    CaptureActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 11);

            }
        });
        mBinding.light.setOnClickListener(v -> {
            // The static isOpen flag decides whether this click turns the flash on or off.
            if (!isOpen) {
                CodeUtils.isLightEnable(true, mZBarView.getCamera());
                isOpen = true;
            } else {
                CodeUtils.isLightEnable(false, mZBarView.getCamera());
                isOpen = false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission stops here. When none is denied, the picker opens exactly as the
        // album button would.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return;
            }
        }
        takePhoto.onPickFromDocumentsWithCrop(setValue(), getCropOptions(1, 1));
    }

    /**
     * Each call creates a new target file named after the current time in milliseconds under the
     * application's temp folder, making parent directories if needed. It also reapplies the
     * compression and option settings to takePhoto before returning the file Uri.
     */
    private Uri setValue() {
        File file = new File(LEIApplication.getInstance().fileDir, "temp" + "/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        return imageUri;
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * The two aspect values form a ratio, so (1, 1) asks for a square crop. setWithOwnCrop(true)
     * is set on the builder.
     */
    private CropOptions getCropOptions(int width, int height) {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy is built from this activity as the InvokeListener, so its permission
            // checks are answered by invoke().
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void configCompress(TakePhoto takePhoto) {

        // The size limit 1048576 equals 1024 × 1024. enableReserveRaw(false) is passed to the
        // library as is.
        CompressConfig config = new CompressConfig.Builder().

                setMaxSize(1048576).enableReserveRaw(false).create();

        takePhoto.onEnableCompress(config, false);//是否显示进度条

    }

    /**
     * Returns -1 for text that is not an integer, and also for null, because parseInt throws
     * NumberFormatException for null. For example, "1" gives 1 and "join" gives -1.
     */
    private int parseOperation(String operation) {
        try {
            return Integer.parseInt(operation);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // An empty compressed path ends the flow here, without showing the retry overlay.
        if (TextUtils.isEmpty(result.getImage().getCompressPath())) {
            return;
        }
        String path = result.getImage().getCompressPath();
        if (path != null) {
            try {
                // Decoding the picked image reaches handleDecode either way: with the text on
                // success, or with null on failure, which shows the overlay.
                CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        handleDecode(result);
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        handleDecode(null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures and cancels only log, so the live scanner keeps running.
        Log.i("takeFail", "===========takeFail=========");
    }

    @Override
    public void takeCancel() {
        Log.i("takeCancel", "===========takeCancel=========");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so it can finish its own pick and crop flow before the
        // REQUEST_IMAGE branch below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE && data != null) {
            // The image path arrives in the image_local_path extra. If the extra is missing,
            // nothing happens.
            String path = data.getStringExtra("image_local_path");
            if (path != null) {
                try {
                    CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            handleDecode(result);
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            handleDecode(null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 识别结果
     *
     */
    public void handleDecode(String resultString) {

        // Null or empty text pauses recognition and shows the error overlay, and tapping the
        // overlay restarts recognition and hides it. The listener is set again on each failure.
        if (TextUtils.isEmpty(resultString)) {
            mZBarView.stopSpot();

            mBinding.errorRela.setVisibility(View.VISIBLE);
            mBinding.errorRela.setOnClickListener((v) -> {
                mZBarView.startSpot();
                mBinding.errorRela.setVisibility(View.GONE);
            });
        } else {
            mBinding.errorRela.setVisibility(View.GONE);
            processResultString(resultString);
        }


    }

    private void processResultString(String resultString) {
        // The success is recorded before any routing, including results sent back to the web page.
        UmengRecordUtil.getInstance().startRecord("SCAN_CODE_SUCCESS");

        // All three prefixes start with http, so they must be tested before the generic link
        // branch further down. Otherwise they would open in an external viewer.
        String downloadPrex = String.format("http://www.%s/syrarel_web/downloadapp2.html?",WebURLConstants.DOMAIN);
        String downShort = String.format("http://d.%s/r/?",WebURLConstants.DOMAIN);
        String appPage = String.format("http://www.%s/downloadapp.html?page=",WebURLConstants.DOMAIN);

        LogUtil.err(resultString);
        // A scan started from the web page skips all routing: the raw text is posted as a
        // QrCodeEvent and the screen closes.
        if (fromH5) {
            AppListener.QrCodeEvent event = new AppListener.QrCodeEvent();
            event.setData(resultString);

            EventBus.getDefault().post(event);
            finish();
            return;
        }

        if (resultString.startsWith(appPage)) {
            Intent intent = new Intent("cn.syrarel.yxy.courselearn");
            intent.setPackage(getPackageName());
            // The prefix is removed before sending. For example, the app-page prefix followed by
            // abc is broadcast with msg abc.
            resultString = resultString.replace(appPage, "");
            intent.putExtra(QR_DATA_KEY, resultString);
            intent.addFlags(0x01000000);
            sendBroadcast(intent);
            finish();
        } else if (resultString.startsWith(downloadPrex)) {

            // Only the operation and content query parameters are read. content can be null and is
            // forwarded as it is.
            Uri uri = Uri.parse(resultString);
            String opreration = uri.getQueryParameter("operation");
            String content = uri.getQueryParameter("content");

            // A non-numeric operation is treated as unknown. Other operations do nothing and the
            // screen stays open.
            if (!TextUtils.isEmpty(opreration) && parseOperation(opreration) == JOIN_CLASS) {
                Intent intent = new Intent("cn.syrarel.yxy.joinclasscourse");
                intent.setPackage(getPackageName());
                intent.putExtra(QR_DATA_KEY, content);
                intent.addFlags(0x01000000);
                sendBroadcast(intent);
                finish();
            }

        }  else if (resultString.startsWith(downShort)) {
            // Short links open in the in-app WebActivity, and the scanner closes.
            startActivity(WebActivity.intentWeb(this, resultString));
            finish();
        } else if (resultString.lastIndexOf(".apk") != -1
                || resultString.startsWith("http")
                || resultString.startsWith("www.")) {
            //open link or apk download
            String url = resultString;
            if (resultString.startsWith("www."))
                url = "http://" + resultString;
            // The link opens through ACTION_VIEW. A failure, such as no app handling it, is
            // printed and the scanner stays open.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Any other text must be JSON with appID, action and msg keys. A missing key or
                // non-JSON text throws and is only printed, so the user sees nothing.
                JSONObject jsonObj = new JSONObject(resultString);
                String appId = jsonObj.getString("appID");
                String packageName = getPackageName();
                // appID must equal this app's package name, or a toast says the code is
                // unsupported. On a match, the given action is broadcast, limited to this package,
                // with msg as an extra.
                if (!appId.equals(packageName)) {
                    MyToast.show(this, R.string.warning_qr_unsupport);
                } else {
                    Intent intent = new Intent(jsonObj.getString("action"));
                    intent.setPackage(packageName);
                    intent.putExtra("msg", jsonObj.getString("msg"));
                    sendBroadcast(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
