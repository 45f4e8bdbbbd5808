/*
 * Runs background account chores for the app, each chosen by the action of the Intent passed to
 * onStartCommand, with the static factory methods building those Intents. A failed Lorrolor login
 * is retried through handler, at most three times and a minute apart, while logout only posts a
 * LoginFailEvent on the EventBus. The update check fetches version info, compares it with the
 * installed version code and offers a dialog that installs a cached APK or downloads a new one.
 * Push registration fetches tag names from the backend and sets them in JPush with the user id as
 * alias, retrying timeouts through mHandler. showLogOut runs a ten-second countdown through
 * logoutHandler and the shared time and cancel fields.
 */
package cn.syrarel.core.service;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.mivatro.uilib.update.NewVersionDialog;
import cn.mivatro.uilib.update.UpdateDialog;
import cn.lorrolor.api.Lorrolor;
import cn.lorrolor.manager.inf.outer.LorrolorCoreCallback;
import cn.syrarel.core.utils.AppUtils;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.model.VersionInfo;
import cn.syrarel.yxy.service.VersionService;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxy.widget.MyDialog;
import cn.syrarel.yxy.widget.MyToast;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

import services.base.BaseService;
import services.core.Session;
import services.resource.DownloadModel;

/**
 * Bound clients reach the instance through CoreServiceBinder, and started clients send one of the
 * action Intents built below; the Observer update callback has an empty body.
 */
public class CoreService extends Service implements Observer {

    public static final String JPUSH_TAG = "jpush_tag";
    public static final String JPUSH_ALIAS = "jpush_alias";
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * One binder is returned to every bind call, and it only hands back this service instance.
     */
    private CoreServiceBinder binder = new CoreServiceBinder();

    /**
     * Uses the looper of the thread that constructs the service, so login retries run on that
     * thread; count below is shared by all its messages.
     */
    private Handler handler = new Handler(Looper.myLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Message 0 resets the retry count and calls loginIM; message 1 is a delayed Lorrolor
            // login retry scheduled by loginNtalk's failure callback.
            switch (msg.what)
            {
                case 0:
                    count=0;
                    loginIM();
                    break;
                case 1:
                    // The post-increment lets counts 0, 1 and 2 through, so there are three
                    // retries; on the fourth message count is 3, it resets to 0 and no login is
                    // attempted.
                    if(3==count++){
                        count=0;
                        return;
                    }
                    loginNtalk();
                    break;
            }
        }

        // Number of Lorrolor login retries made since the last reset.
        int count=0;
    };

    /**
     * Progress dialog for the current APK download, shared with the download callbacks so they can
     * update and close it.
     */
    private UpdateDialog updateDialog;
    /**
     * Quit button of the logout dialog, kept so each countdown tick can rewrite its label.
     */
    private TextView cancel;
    // 自动退出设置
    private int time=0;
    /**
     * Ignores msg.what, so the first message (what 1000) and the later ones (what 0) run the same
     * tick.
     */
    private Handler logoutHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(cancel!=null){
                cancel.setText(String.format(LEIApplication.getGlobalLastActivity().getString(R.string.dialog_quit),String.valueOf(time)));
            }
            // With time starting at 10 the label counts 10 down to 0 once a second; after the 0
            // tick time becomes -1, so logout runs about ten seconds after the dialog opens.
            time--;
            if(time==-1){
                logout();
                logoutHandler.removeMessages(0);
            }else{
                logoutHandler.sendEmptyMessageDelayed(0,1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.err("onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.err("onBind");
        return this.binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stays empty when the system restarts the service with a null Intent, so no action branch
        // matches.
        String action = "";
        if (intent != null)
        {
            action = intent.getAction();
        }

        LogUtil.err("onStartCommand: " + action);

        // This is a separate if, so the login action is also checked against the chain below,
        // which none of its branches match.
        if ("cn.syrarel.yxy.login".equals(action))
        {
            loginIM();
        }

        if("cn.syrarel.yxy.loginNtalk".equals(action)){
            loginNtalk();
        }else if ("cn.syrarel.yxy.logout".equals(action))
        {
            logout();
        }
        else if ("cn.syrarel.yxy.update".equals(action))
        {
            // A missing extra reads as false, which makes the check silent: no loading dialog and
            // no "already latest" notice.
            boolean showdlg = intent.getBooleanExtra("showdlg", false);

            // The loading dialog needs a live foreground activity; it is stored in the dialog
            // field and dismissed when the version reply arrives in checkUpdate.
            if (showdlg&&LEIApplication.getInstance().getLastActivity()!=null && !LEIApplication.getInstance().getLastActivity().isFinishing()) {
                dialog=CommonUtils.showLoading(LEIApplication.getInstance().getLastActivity(),R.string.checking);
            }
            checkUpdate(showdlg);
        }
        else if ("cn.syrarel.yxy.showLogOut".equals(action))
        {
            showLogOut();
        }
        else if ("cn.syrarel.yxy.push".equals(action))
        {
            // Drops any pending timeout retry first, so an older alias and tag set cannot be
            // applied after the fresh ones fetched now.
            mHandler.removeMessages(MSG_SET_ALIAS);
            setPushTags();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public void loginIM() {

    }

    public void loginNtalk(){
        // Skips the login when there is no account or it has no login name.
        if(Session.session().getAccount()==null||Session.session().getAccount().getLoginName()==null){
            return;
        }
        final String userName=Session.session().getAccount().getUser().getName();
        String userId = ""+Session.session().getAccount().getUserID();
        Lorrolor.getInstance().login(userId,userName,new LorrolorCoreCallback() {
            @Override
            public void successed() {
                Log.i("Lorrolor_successed","=======");
            }

            @Override
            public void failed(int i) {
                Log.i("Lorrolor_failed","errorcode:"+i);
                // Replaces any pending retry with a single one a minute later; handler caps the
                // number of retries.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1,60000);
            }
        });
    }
    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.err("onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        LogUtil.err("onDestroy");
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    public class CoreServiceBinder extends Binder {


        /**
         * Package-private, so only classes in this package can get the service object from the
         * binder.
         */
        CoreService getService() {
            return CoreService.this;
        }
    }

    /**
     * Sets no showdlg extra, so onStartCommand runs a silent update check when it gets this
     * Intent.
     */
    public static Intent checkUpdateIntent() {
        Intent intent = new Intent(LEIApplication.getInstance(), CoreService.class)
                .setAction("cn.syrarel.yxy.update");
        return intent;
    }

    public static Intent loginIMIntent() {

        // The explicit component and package limit delivery to this service inside the app's own
        // package.
        return new Intent(LEIApplication.getInstance(), CoreService.class)
                .setAction("cn.syrarel.yxy.login")
                .setPackage(LEIApplication.getInstance().getPackageName());
    }
    public static Intent loginNtalkIntent() {

        return new Intent(LEIApplication.getInstance(), CoreService.class)
                .setAction("cn.syrarel.yxy.loginNtalk")
                .setPackage(LEIApplication.getInstance().getPackageName());
    }

    public static Intent logoutIntent() {

        return new Intent(LEIApplication.getInstance(), CoreService.class)
                .setAction("cn.syrarel.yxy.logout")
                .setPackage(LEIApplication.getInstance().getPackageName());
    }

    public static Intent pushTagsIntent() {

        return new Intent(LEIApplication.getInstance(), CoreService.class)
                .setAction("cn.syrarel.yxy.push")
                .setPackage(LEIApplication.getInstance().getPackageName());
    }

    public static Intent showLogOutIntent() {

        return new Intent(LEIApplication.getInstance(), CoreService.class)
                .setAction("cn.syrarel.yxy.showLogOut");
    }
    /**
     * Does not clear the session itself; it only posts a LoginFailEvent tagged "logout_app_action"
     * for EventBus subscribers.
     */
    public void logout() {
        BaseService.LoginFailEvent event = new BaseService.LoginFailEvent();
        event.setTag("logout_app_action");
        EventBus.getDefault().post(event);
    }

    /**
     * Loading dialog shown while a user-triggered update check waits for its reply.
     */
    private MyDialog dialog;

    private void checkUpdate(final boolean showdlg) {
        VersionService versionService = new VersionService();
        // The reply first closes any loading dialog, so it does not stay on screen whatever the
        // result.
        versionService.getVersion(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (dialog != null){
                    dialog.dismiss();
                    dialog = null;
                }
                // Any reply whose obj is not a VersionInfo ends the check without showing
                // anything.
                if (msg.obj instanceof VersionInfo){
                    checkVersion(showdlg,(VersionInfo) msg.obj);


                }
                return false;
            }
        });
    }

    private void checkVersion(final boolean showdlg , final VersionInfo versionInfo) {
        // Without a live activity no dialog can be hosted, so the result is dropped.
        if(LEIApplication.getInstance().getLastActivity()==null){
            return;
        }
        if(LEIApplication.getInstance().getLastActivity().isFinishing()){
            return;
        }
        int localVersion = AppUtils.version(getApplicationContext());
        // For example, installed code 41 against server code 42 offers the update; 42 against 42
        // only shows the "latest" notice when showdlg is set.
        if (localVersion < versionInfo.getVersionCode()) {

            Activity activity = LEIApplication.getInstance().getLastActivity();
            if (activity == null || activity.isFinishing()) {
                activity = LEIApplication.getInstance().getFirstActivity();
            }

            final Activity finalActivity = activity;
            final NewVersionDialog dialog = new NewVersionDialog(finalActivity,
                    cn.mivatro.uilib.R.style.myDialogTheme);

            dialog.setUpdateDesc(String.format("%s",
                    versionInfo.getDesc()));
            // An isForce value of exactly 1 makes the update mandatory; any other value makes it
            // optional.
            dialog.setForceUpdate(versionInfo.getIsForce()==1?true:false);
            dialog.setOnClickListener(new NewVersionDialog.OnClickListener() {

                @Override
                public void onUpdate() {
                    dialog.cancel();

                    final String versionName =
                            versionInfo.getVersionName();
                    // The "version" preference is written only after a finished download, so a
                    // match plus an existing file means the APK can be installed without
                    // downloading it again.
                    if (versionInfo.getVersionCode() == SharedPreferencesUtils
                            .getApplicationIntValue(CoreService.this.getApplicationContext(),
                                    "version")) {
                        File folder = new File(FileUtil.getSdcard1DownloadPath());
                        // For example, version name 2.1.0 gives the file name umooc_2.1.0.apk in
                        // the download folder.
                        File localFile = new File(folder, String.format("umooc_%s.apk",
                                versionName));
                        if (localFile.exists()) {
                            Intent intent = FileUtil.getApkFileIntent(finalActivity,
                                    localFile.getAbsolutePath());
                            CoreService.this.startActivity(intent);
                            return;
                        }
                    }

                    // Reached when nothing suitable is cached; the progress dialog stays up until
                    // the download fails or succeeds.
                    updateDialog = new UpdateDialog(finalActivity,
                            cn.mivatro.uilib.R.style.myDialogTheme);
                    updateDialog.show();
                    File folder = new File(FileUtil.getSdcard1DownloadPath());
                    File localFile = new File(folder, String.format("umooc_%s.apk",
                            versionName));


                    final DownloadModel downloadModel = new DownloadModel(
                            versionInfo.getUrl(), localFile
                            .getAbsolutePath());
                    OldHttpUtils.downloadCall(downloadModel.downloadUrl, downloadModel.localFile, true).syncExecute(new RequestCall.RequestCallback() {
                        @Override
                        public void onFailed(RequestException e) {
                            // No dialog or toast is touched when the host activity is closing.
                            if (finalActivity.isFinishing())
                                return;

                            updateDialog.dismiss();
                            // Removes the partial file so a later attempt starts from scratch.
                            FileUtil.deleteFile(downloadModel.localFile);
                            MyToast.show(finalActivity, R.string.warning_update_fail);
                        }


                        @Override
                        public void onSucceeded(RequestCall.ResponseResult result) {
                            if (finalActivity.isFinishing())
                                return;

                            // Records the version code only after a full download, which is what
                            // the cache check in onUpdate relies on.
                            SharedPreferencesUtils.putApplicationIntValue(CoreService.this.getApplicationContext(),
                                    "version", versionInfo.getVersionCode());

                            updateDialog.dismiss();

                            Intent intent = FileUtil
                                    .getApkFileIntent(finalActivity,
                                            downloadModel.localFile);
                            startActivity(intent);


                        }

                        @Override
                        public void onLoading(long total, long current) {
                            // A total of 0 means the size is unknown; dividing by it would give a
                            // NaN or infinite ratio.
                            if (total == 0) {
                                return;
                            }
                            // For example, 512 of 2048 bytes gives 0.25 × 100 = 25 percent.
                            int progress = (int) (((float) current / total) * 100);
                            updateDialog.setUpdateProgress(progress);
                        }
                    });



                }

                @Override
                public void onCancel() {
                    dialog.cancel();
                }
            });
            dialog.show();

        } else {
            // An up-to-date version is reported only for user-triggered checks.
            if (showdlg) {
                if(LEIApplication.getInstance().getLastActivity().isFinishing()){
                    return;
                }
                final Dialog dialog = CommonUtils.getDialog(LEIApplication.getInstance().getLastActivity());
                dialog.setCanceledOnTouchOutside(false);

                TextView tv = (TextView) dialog.findViewById(R.id.forward_name);
                tv.setText(R.string.warning_version_is_new);

                // Hides the confirm button and relabels cancel as OK, so the notice has one button
                // that closes it.
                dialog.findViewById(R.id.forward_confirm).setVisibility(View.GONE);
                TextView tvOk = (TextView) dialog.findViewById(R.id.forward_cancel);
                tvOk.setText(R.string.permission_btn_ok);
                tvOk.setOnClickListener(v -> dialog.dismiss());
                dialog.show();

            }

        }
    }

    /**
     * Needs a foreground activity to host the dialog, and does nothing without one.
     */
    public void showLogOut(){
        if(LEIApplication.getInstance().getLastActivity()==null)
            return;
        final Dialog dialog = CommonUtils.getDialog(LEIApplication.getInstance().getLastActivity());
        TextView tv = (TextView) dialog.findViewById(R.id.forward_name);
        tv.setText(R.string.main_logout);
        dialog.setCanceledOnTouchOutside(false);

        // Back acts as quit: it closes the dialog, stops the countdown and logs out; returning
        // false leaves the key event unconsumed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    logoutHandler.removeMessages(0);
                    logout();
                }
                return false;
            }

        });


        TextView tvOk = (TextView) dialog.findViewById(R.id.forward_confirm);
        cancel = (TextView) dialog.findViewById(R.id.forward_cancel);
        tvOk.setText(R.string.operation_relogin);


        tvOk.setTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text_main));
        // The first label shows 10, matching the countdown start set at the end of this method.
        cancel.setText(String.format(LEIApplication.getGlobalLastActivity().getString(R.string.dialog_quit),String.valueOf(10)));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                logoutHandler.removeMessages(0);
                logout();
            }
        });
        // Relogin stops the countdown and calls loginIM instead of logging out.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                logoutHandler.removeMessages(0);
                loginIM();
            }
        });
        // time must be set before the first tick, which runs at once and then every second.
        time = 10;
        logoutHandler.sendEmptyMessage(1000);
    }

    /**
     * Receives JPush's result for setAliasAndTags, from both setPushTags and the retries in
     * mHandler.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            // Failures go to analytics with registration id, user id and code; each lookup sits in
            // its own try, so a failed lookup leaves -1 or an empty id in the report.
            if (code != 0) {
                int userId = -1;
                try {
                    userId = Session.session().getAccount().getUserID();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String jpushId = "";
                try {
                    jpushId = JPushInterface.getRegistrationID(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String error = String.format("registrationID=%s %s JPush errorCode=%s"
                        , jpushId, userId, code);
                MobclickAgent.reportError(getApplicationContext(), new Exception(error));
            }
            LogUtil.err(tags.toString());

            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    break;

                // Code 6002 is a timeout, so the same alias and tags are sent to mHandler for
                // another attempt after 60 seconds; a further timeout schedules yet another retry.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Message message = Message.obtain();
                    Bundle data = new Bundle();
                    data.putSerializable("tags", (Serializable) tags);
                    data.putString("alias", alias);
                    message.setData(data);
                    message.what = MSG_SET_ALIAS;
                    mHandler.sendMessageDelayed(message, 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
            LogUtil.err(logs);

        }

    };

    /**
     * Runs the delayed JPush retries, rebuilding alias and tags from the message bundle and
     * reusing mAliasCallback.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_SET_ALIAS:
                    String alias = msg.getData().getString("alias");
                    Set tags = (Set) msg.getData().getSerializable("tags");
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            alias, tags, mAliasCallback);
                    break;
            }
        }
    };

    /**
     * Needs a signed-in account; its user id selects the tag list and becomes the JPush alias.
     */
    public void setPushTags() {
        if (Session.session().getAccount() == null) {
            return;
        }
        // For example, user id 57 builds BACKEND_SERVICE_HOST + "/apns/tags/57?role=9".
        String url = String.format("%s/apns/tags/%s?role=9", WebURLConstants.BACKEND_SERVICE_HOST
                , Session.session().getAccount().getUserID());
        // Cancels an earlier request for the same URL so only the latest reply sets tags.
        OldHttpUtils.cancelRequestCall(url);
        OldHttpUtils.getCall(url).syncExecute(new RequestCall.RequestCallback() {

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                JSONArray jsonArray = null;
                try {
                    // The reply is expected to be a JSON array of tag strings; a parse or read
                    // failure leaves jsonArray null and nothing is registered.
                    jsonArray = new JSONArray(result.getData());

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (jsonArray != null) {
                    // Keeps the server's order, drops duplicates, and is Serializable, so a
                    // timeout retry can carry it in a Bundle.
                    LinkedHashSet<String> tags = new LinkedHashSet<>();
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i += 1) {
                        try {
                            // Entries that cannot be read as strings are skipped while the rest
                            // are kept.
                            tags.add(jsonArray.getString(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Stores the server tags on the account before the version tag is added, so
                    // the account keeps only the backend list.
                    Session.session().getAccount().setPushIDs(tags);

                    String alias = "" + Session.session().getAccount().getUserID();
                    if (tags != null) {
                        String version = String.format("v%s"
                                , AppUtils.versionName(LEIApplication.getInstance()));
                        // Adds an app-version tag without dots, for example versionName 2.1.0
                        // gives "v210".
                        tags.add(version.replaceAll("\\.",""));
                    }

                    JPushInterface.setAliasAndTags(getBaseContext(), alias, tags, mAliasCallback);

                }

            }

            // A failed tag request is ignored, so JPush keeps whatever alias and tags it had
            // before.
            @Override
            public void onFailed(RequestException e) {

            }

        });
    }
}
