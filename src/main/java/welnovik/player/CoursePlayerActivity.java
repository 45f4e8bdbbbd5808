/*
 * A Cordova activity that shows the course player web page. onCreate sets the page language,
 * registers with WelnoVikContext, builds the URL and loads a blank asset page, then calls
 * requestPlayer. requestPlayer checks for the local player HTML file, then either loads the URL,
 * shows a toast, or asks for storage permission and calls load. load hands status codes from
 * PlayerInfoService to the main-thread handler or to the progress dialog. The static language
 * fields and the static course objects are shared by all instances, so callers set them before
 * starting the activity.
 */
package welnovik.player;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import cn.mivatro.uilib.LoadCoursePlayerView;
import cn.mivatro.uilib.MyDialog;
import cn.mivatro.uilib.utils.LanguageUtil;
import cn.mivatro.uilib.utils.StatusBarUtils;
import cn.syrarel.core.utils.PermissionUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.MyToast;

import org.apache.cordova.CordovaActivity;

import welnovik.context.WelnoVikContext;
import welnovik.view.LoadDialog;

import java.io.File;

import okhttp.utils.NetWorkUtil;

import services.course.interfaces.ICourseDTO;
import services.course.interfaces.IStoreCourse;
import services.course.service.PlayerInfoService;
import services.course.utils.AppUtils;
import services.utils.ACache;
import services.utils.StringUtil;

/**
 * 课程播放页面
 */
public class CoursePlayerActivity extends CordovaActivity {

    public static final String ASSET_BASE_PATH = "file://";
    public static final String URL_KEY = "weburl";
    public static final String SHOW_HEADER = "header";
    private LoadDialog dialog;
    private PlayerInfoService service = new PlayerInfoService();
    private MyDialog mLoadingDialog;
    private String url;
    private LoadCoursePlayerView view;
    /**
     * Runs on the main looper, so the messages that load() forwards from the service callback are
     * handled on the UI thread, where loadUrl, toasts and finish are called.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Failure path: the URL is still loaded if the local player file exists; otherwise
                // the toast shows the service's text, or the timeout string if that is missing or
                // invalid, and the activity closes.
                case 0:
                    hideLoadDialog();
                    boolean fileExist = false;
                    if (url != null) {
                        String localPlayerFilePath;
                        try {
                            // Same path that isLocalUrlExist checks, so both decide the same way.
                            localPlayerFilePath = AppUtils.appDirectory(CoursePlayerActivity.this) + "/h5/coursePlayer/mobile/src/learnCourse/learnCourse.html";
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            localPlayerFilePath = "";
                        }
                        File localPlayerFile = new File(localPlayerFilePath);
                        fileExist = localPlayerFile.exists();
                    }
                    if (fileExist) {
                        loadUrl(url);
                    } else {
                        // msg.obj is cast to String, so the service must put either text or null
                        // here.
                        if (msg.obj != null && StringUtil.valid((String) msg.obj)) {
                            MyToast.show(CoursePlayerActivity.this, ((String) msg.obj));
                        } else {
                            MyToast.show(CoursePlayerActivity.this, R.string.network_timeout);
                        }
                        finish();
                    }
                    break;
                case 1:
                    hideLoadDialog();
                    loadUrl(url);
                    break;
            }
        }
    };

    /**
     * Defaults that match each other; setmLanguage updates both together.
     */
    public static String h5Language = "language-zh";
    public static String mLanguage = "cn";

    public static void setmLanguage(String language) {
        mLanguage = language;
        setH5Language(language);
    }

    /**
     * Picks the first rule that matches in the order cn, in, en, th, tw; for example "en" gives
     * "language-en" and "zh_tw" gives "language-tw". If nothing matches, the result is "cn" rather
     * than a language- key.
     */
    public static void setH5Language(String language) {
        String result = "cn";
        if (language.contains("cn")) {
            result = "language-zh";
        } else if (language.contains("in")) {
            result = "language-id";
        } else if (language.contains("en")) {
            result = "language-en";
        } else if (language.contains("th")) {
            result = "language-th";
        } else if (language.contains("tw")) {
            result = "language-tw";
        }
        h5Language = result;
    }

    /**
     * Reads the static mLanguage while the activity is being attached, so setmLanguage (called by
     * intentFile) must run before the activity starts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //重新设置语言
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, mLanguage));
    }

    /**
     * Resets fontScale to 1.0 on every call, so the system font size setting never enlarges this
     * page's text.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        //适配手机字体
        configuration.fontScale = (float) 1.0;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    /**
     * Sets the static language before building the intent, so attachBaseContext and onCreate of
     * the new activity use it.
     */
    public static Intent intentFile(Context context, String fileUrl, boolean shouldShowHeader, String language) {
        CoursePlayerActivity.setmLanguage(language);
        return intent(context, ASSET_BASE_PATH + fileUrl, shouldShowHeader);
    }

    public static Intent intentWeb(Context context, String webUrl, boolean shouldShowHeader) {
        return intent(context, webUrl, shouldShowHeader);
    }

    /**
     * Uses the application context with FLAG_ACTIVITY_NEW_TASK, so the intent also works when
     * started from a context that is not an activity.
     */
    private static Intent intent(Context context, String url, boolean shouldShowHeader) {
        return new Intent(context.getApplicationContext(), CoursePlayerActivity.class)
                .putExtra(CoursePlayerActivity.URL_KEY, url)
                .putExtra(CoursePlayerActivity.SHOW_HEADER, shouldShowHeader)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //app语言为h5页面语言，webView页面
        setAppLanguage(h5Language);

        WelnoVikContext.addActivity(this);

        // When a store course is set, "&courseId=<id>" is appended, which assumes the URL already
        // has a query string; for example "...html?a=1" with id 42 becomes
        // "...html?a=1&courseId=42".
        url = getIntent().getStringExtra(URL_KEY);
        if (iStoreCourse != null) {
            url = String.format("%s&courseId=%s", url, iStoreCourse.getId());
        }
        // Loads a blank page while the player info request is running; the handler loads the real
        // URL later.
        loadUrl("file:///android_asset/empty.html");
        requestPlayer();
        // Keeps the screen on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Puts the player page's language key ("language-zh", ...) into Cordova's preferences, where
     * the web view and the plugins read it.
     */
    private void setAppLanguage(String language) {
        // Stored in Cordova's preferences, which the web view and plugins read.
        preferences.set("AppLanguage", language);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        StatusBarUtils.setMode(this, StatusBarUtils.LIGHT_MODE, R.color.white_bg);
    }

    public static ICourseDTO iCourseDTO;
    /**
     * Static and set by outside code; onCreate reads it to add the course id, so it must be set
     * before the activity is created.
     */
    public static IStoreCourse iStoreCourse;

    /**
     * Builds and shows the dialog only once; later calls do nothing while mLoadingDialog is
     * non-null, so status code 4 only updates the existing view.
     */
    private void showLoadDialog() {
        if (mLoadingDialog == null) {
            view = new LoadCoursePlayerView(this);
            mLoadingDialog = new MyDialog(this, cn.mivatro.uilib.R.style.myDialogTheme, view, new int[]{});
            mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // The back key closes both the dialog and the activity; returning false still
                    // lets the dialog handle the key itself.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        arg0.cancel();
                        finish();
                    }
                    return false;
                }
            });

            // The view's callback (cancel action) also closes the activity.
            view.setCallBack(() -> {
                if(mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                finish();
            });
            mLoadingDialog.show();
        }

    }

    /**
     * Only dismisses the dialog; mLoadingDialog stays set, so a later showLoadDialog will not show
     * it again.
     */
    private void hideLoadDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Offline: the player page loads if the local file exists; otherwise only a toast appears and
     * the blank page stays. Online: load runs only when storage write permission is present.
     */
    public void requestPlayer() {
        boolean fileExist = isLocalUrlExist();
        if (!fileExist) {
            // The cached "course_player_info" entry is dropped whenever the local player file is
            // missing.
            ACache.get(this).remove("course_player_info");
        }
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            if (fileExist) {
                handler.sendEmptyMessage(1);
            } else {
                MyToast.show(this, getResources().getString(R.string.networkerror));
            }
            return;
        }
        if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            load();
        }else {
            // Below Android M no request is made, so nothing further happens here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //申请WRITE_EXTERNAL_STORAGE权限
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
            }
        }
    }

    /**
     * The request code is not checked. An empty grantResults array counts as no denial, so load
     * still runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permissionDenied = false;
        for(int result:grantResults){
            if(result==PackageManager.PERMISSION_DENIED){
                permissionDenied=true;
                break;
            }
        }
        if (permissionDenied) {
            MyToast.show(this,cn.mivatro.uilib.R.string.permisstion_store_hint);
            return;
        }
        load();
    }

    /**
     * Reuses one LoadDialog. Each status is handled only while the activity is not finishing:
     * codes 0 and 1 go to the handler, code 2 shows the progress dialog, code 3 changes its hint
     * to the unzip text, and code 4 shows it and sets the progress from the Integer in msg.obj.
     */
    private void load() {
        if (dialog == null) {
            dialog = LoadDialog.getLoadDialog(this);
        }
        dialog.startLoading("");
        service.getPlayerInfo(this, msg -> {
            // onDestroy sets dialog to null, so a callback that arrives after destruction returns
            // here and does nothing.
            if (dialog == null) {
                return false;
            }
            dialog.cancel();
            switch (msg.what) {
                case 0:
                    if (!isFinishing()) {
                        // A new Message is built because the service's message cannot be reused;
                        // its obj (the error text) is copied across.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = msg.obj;
                        handler.sendMessage(message);
                    }
                    break;
                case 1:
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case 2:
                    if (!isFinishing()) {
                        showLoadDialog();
                    }
                    break;
                case 3:
                    if (!isFinishing()) {
                        if (view != null) {
                            view.setHintText(cn.mivatro.uilib.R.string.course_player_unzip);
                        }
                    }
                    break;
                case 4:
                    if (!isFinishing()) {
                        showLoadDialog();
                        if (view != null) {
                            view.setProgress((Integer) msg.obj);
                        }
                    }
                    break;
            }
            return false;
        });
    }

    /**
     * Checks the same learnCourse.html path as handler case 0, under the app directory.
     */
    private boolean isLocalUrlExist() {
        String coursePlayerFilePath;
        try {
            coursePlayerFilePath = AppUtils.appDirectory(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            coursePlayerFilePath = null;
        }
        String learnCoursePath = coursePlayerFilePath + "/h5/coursePlayer/mobile/src/learnCourse/learnCourse.html";
        File localPlayerFile = new File(learnCoursePath);
        return localPlayerFile.exists();
    }

    @Override
    public Object onMessage(String id, Object data) {
        return super.onMessage(id, data);
    }

    /**
     * Cancels the pending request, removes queued handler messages 0 and 1, and releases both
     * dialogs, so late callbacks cannot load pages or show dialogs on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (service != null) {
            service.cancelRequestCall();
            service = null;
        }

        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }
}
