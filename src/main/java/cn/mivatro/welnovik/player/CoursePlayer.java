/*
 * Hosts a Cordova web view that plays a course. onCreate builds the page URL from the intent extra
 * and the static iStoreCourse id, shows a blank asset page, then requestPlayer decides whether the
 * player files must be fetched. Offline, it loads the URL only if the local learnCourse.html
 * exists; online, it asks for storage permission and calls PlayerInfoService, whose callback codes
 * either go to the main-thread handler or drive the loading and progress dialogs. The handler
 * loads the URL on success; on failure it still loads it when the local page exists, and otherwise
 * shows a toast and finishes. onDestroy cancels dialogs, pending messages and the service request.
 */
package cn.mivatro.welnovik.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.ralberio.okhttp.utils.NetWorkUtil;
import cn.mivatro.welnovik.R;
import cn.mivatro.welnovik.context.WelnoVikContext;
import cn.mivatro.welnovik.view.LoadDialog;
import cn.mivatro.services.course.interfaces.ICourseDTO;
import cn.mivatro.services.course.interfaces.IStoreCourse;
import cn.mivatro.services.course.service.PlayerInfoService;
import cn.mivatro.services.course.utils.AppUtils;
import cn.mivatro.services.utils.ACache;
import cn.mivatro.services.utils.StringUtil;
import cn.mivatro.uilib.LoadCoursePlayerView;
import cn.mivatro.uilib.MyDialog;
import cn.mivatro.uilib.utils.StatusBarUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import org.apache.cordova.CordovaActivity;

public class CoursePlayer extends CordovaActivity {

    public static final String URL_KEY = "weburl";
    public static final String ASSET_BASE_PATH = "file://";
    public static final String SHOW_HEADER = "header";
    /**
     * ACache key for the player info; requestPlayer removes this entry when the local player page
     * is missing.
     */
    private String key = "course_player_info";
    private String url;
    /**
     * Must be set before the activity starts, because onCreate and UCourseStudyRecordPlugin read
     * its id without a null check.
     */
    public static IStoreCourse iStoreCourse;
    public static ICourseDTO iCourseDTO;
    private PlayerInfoService service = new PlayerInfoService();

    public static Intent intentFile(Context context, String url, boolean showHeader) {
        return intent(context, ASSET_BASE_PATH + url, showHeader);
    }

    public static Intent intentWeb(Context context, String url, boolean showHeader) {
        return intent(context, url, showHeader);
    }

    /**
     * The intent is built on the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is needed for startActivity to accept it.
     */
    private static Intent intent(Context context, String url, boolean showHeader) {
        return new Intent(context.getApplicationContext(), CoursePlayer.class)
                .putExtra(URL_KEY, url)
                .putExtra(SHOW_HEADER, showHeader)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private LoadDialog dialog;
    private MyDialog mLoadingDialog;
    private LoadCoursePlayerView view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the callback given to WelnoVikContext.setContext, which must have run
        // before this activity is created.
        WelnoVikContext.addActivity(this);
        url = getIntent().getStringExtra(URL_KEY);
        // Appends the course id as one more query parameter, so the incoming URL is expected to
        // carry a query string already: "a.html?x=1" with id 42 becomes "a.html?x=1&courseId=42".
        url = String.format("%s&courseId=%s", url, iStoreCourse.getId());
        // A blank page fills the web view until the handler loads url once the player files are
        // ready.
        loadUrl("file:///android_asset/empty.html");
        requestPlayer();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Applies status bar mode 1 with the white background color each time a content view is
        // set.
        StatusBarUtils.setMode(this, 1, R.color.white_bg);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    hideLoadDialog();
                    // Even on failure, an existing local learnCourse.html lets the course open
                    // from the files already on disk.
                    if (url != null) {
                        boolean b = false;
                        String fileUrl = "";
                        try {
                            fileUrl = AppUtils.appDirectory(CoursePlayer.this) +
                                    "/h5/coursePlayer/mobile/src/learnCourse/learnCourse.html";
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        File file = new File(fileUrl);
                        if (file.exists()) {
                            b = true;
                        }
                        if (b) {
                            loadUrl(url);
                            break;
                        }
                    }
                    // Without local files, shows the service's message if it is a valid string, or
                    // else the generic timeout text, and then closes the activity.
                    String s = "";
                    if (msg.obj != null && StringUtil.valid((String) msg.obj)) {
                        s = (String) msg.obj;
                        Toast.makeText(CoursePlayer.this, s, Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(CoursePlayer.this, R.string.network_timeout, Toast.LENGTH_SHORT)
                                .show();
                    }
                    finish();
                    break;

                case 1:
                    hideLoadDialog();
                    loadUrl(url);
                    break;

            }
        }
    };

    /**
     * Creates and shows the dialog only on the first call; later calls, such as each progress
     * update from load, do nothing, even after the dialog was dismissed.
     */
    private void showLoadDialog() {
        if (mLoadingDialog == null) {
            view = new LoadCoursePlayerView(this);
            mLoadingDialog = new MyDialog(this, R.style.myDialogTheme, view);
            mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back cancels the dialog and closes the activity; returning false leaves the
                    // key event unconsumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.cancel();
                        finish();
                    }
                    return false;
                }
            });

            view.setCallBack(new LoadCoursePlayerView.LoadCoursePlayerViewCallBack() {

                @Override
                public void backBtnClick() {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    finish();
                }

            });
            mLoadingDialog.show();
        }
    }

    private void hideLoadDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * 资源下载
     */
    public void requestPlayer() {
        // The local check runs before the network check, so an offline device can still open files
        // it already has.
        boolean isLocal = isLocalUrlExist();
        if (!isLocal) {
            // Drops the cached player info whenever the local page is missing.
            ACache.get(this).remove(key);
        }
        if (!NetWorkUtil.isNetWorkConnected(this)) {//网络状态无
            if (isLocal) {
                handler.sendEmptyMessage(1);
            } else {
                Toast.makeText(this, getResources().getString(R.string.networkerror), Toast
                        .LENGTH_SHORT).show();
            }
            return;
        }

        // Online, load runs only after storage permission is granted; if it is denied, the user
        // sees a hint and nothing is loaded.
        if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
            load();
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            load();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Toast.makeText(CoursePlayer.this, R.string.permisstion_store_hint,
                                    Toast
                                            .LENGTH_LONG).show();
                        }
                    })
                    .start();
        }

    }


    /**
     * Shows the LoadDialog and asks PlayerInfoService for the player. Every callback message first
     * cancels that dialog and is then mapped: 0 and 1 go to the handler, 2 shows the progress
     * dialog, 3 switches its hint to the unzip text, and 4 sets its progress from an Integer in
     * obj.
     */
    private void load() {
        if (dialog == null) {
            dialog = LoadDialog.getLoadDialog(this);
        }
        dialog.startLoading("");
        service.getPlayerInfo(this, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                dialog.cancel();
                switch (message.what) {
                    case 0:
                        // Nothing is forwarded once the activity is finishing, so no page load or
                        // toast follows a back press.
                        if (!isFinishing()) {
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = message.obj;
                            handler.sendMessage(msg);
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
                        // view exists only after showLoadDialog has run, which is why it is
                        // checked for null here.
                        if (!isFinishing() && view != null) {
                            view.setHintText(R.string.course_player_unzip);
                        }
                        break;
                    case 4:
                        if (!isFinishing()) {
                            showLoadDialog();
                            if (view != null) {
                                view.setProgress((Integer) message.obj);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * True only when learnCourse.html exists under the directory returned by
     * AppUtils.appDirectory.
     */
    private boolean isLocalUrlExist() {
        boolean b = false;
        String appDir = null;
        try {
            appDir = AppUtils.appDirectory(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String fileUrl = appDir + "/h5/coursePlayer/mobile/src/learnCourse/learnCourse.html";
        File file = new File(fileUrl);
        if (file.exists()) {
            b = true;
        }
        return b;
    }

    @Override
    public Object onMessage(String id, Object data) {

        return super.onMessage(id, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        // Removes queued handler messages so that a late loadUrl or finish does not run on the
        // destroyed activity.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (service != null) {
            // Cancels the pending PlayerInfoService request so its callback stops driving load.
            service.cancelRequestCall();
            service = null;
        }
    }
}
