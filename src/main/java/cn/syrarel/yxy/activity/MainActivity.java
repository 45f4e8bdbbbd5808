/*
 * Main tabbed screen that keeps four tab fragments (home, course, tools, mine) in one container
 * and switches between them by hiding and showing them. Title-bar clicks go to messages, camera
 * capture, or joining or creating a course, or to login when no one is logged in. After a login
 * (at creation, on a new intent, or from a login result with request code 100), init() starts
 * background services through CoreService intents, rebuilds a global and a local broadcast
 * receiver, and re-selects the tab saved in the application. EventBus events from services and the
 * home fragment drive the login-failure dialogs and title updates. onDestroy undoes these
 * registrations and logs out of IM when logged in.
 */
package cn.syrarel.yxy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.mivatro.uilib.RemindAlertNormalDialog;
import cn.mivatro.uilib.utils.TopToast;
import cn.lorrolor.api.Lorrolor;
import cn.syrarel.common.utils.SaveUtils;
import cn.syrarel.core.event.NetworkEvent;
import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.core.service.CoreService;
import cn.syrarel.core.utils.LoginUtils;
import cn.syrarel.core.utils.PermissionUtils;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.UnCeHandler;
import cn.syrarel.yxy.activity.account.BindEmailActivity;
import cn.syrarel.yxy.activity.account.BindPhoneActivity;
import cn.syrarel.yxy.activity.account.LoginActivity;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.contact.model.ContactModel;
import cn.syrarel.yxy.databinding.ActivityMainBinding;
import cn.syrarel.yxy.event.my.ClassManagerEvent;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.event.my.GrowthEvent;
import cn.syrarel.yxy.fragment.course.CourseFragment;
import cn.syrarel.yxy.fragment.home.HomeFragment;
import cn.syrarel.yxy.fragment.home.view.HomeFragmentPopContentView;
import cn.syrarel.yxy.fragment.mine.MineFragment;
import cn.syrarel.yxy.fragment.tool.ToolFragment;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.SharedPreferencesUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.WebURLConstants;
import cn.syrarel.yxy.viewmodel.MainBottomViewModelCallBack;
import cn.syrarel.yxy.viewmodel.MainTitleViewModel;
import cn.syrarel.yxy.viewmodel.MainTitleViewModelCallBack;
import cn.syrarel.yxy.widget.MianTitleView;
import cn.syrarel.yxy.widget.MyToast;

import com.tencent.im.business.IMSDKUtil;
import com.tencent.im.event.MessageEvent;
import com.tencent.imsdk.TIMCallBack;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.base.BaseService;
import services.classes.ClassesService;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModel;
import services.course.service.SpeechService;
import services.portal.model.PortalDto;

public class MainActivity extends BaseActivity implements IEventBus,
        Observer, MainTitleViewModelCallBack, MainBottomViewModelCallBack {
    private ActivityMainBinding mBinding;
    /**
     * Fragment now on screen; setTabSelection hides it before showing the next one, and it is null
     * until the first selection.
     */
    private Fragment mFragment;
    /**
     * Each tab fragment is created the first time its tab is selected and is then kept, so its
     * state survives tab switches.
     */
    private HomeFragment mHomeFragment;
    private CourseFragment mCourseFragment;
    private ToolFragment mToolFragment;
    private MineFragment mMineFragment;
    private MainTitleViewModel mTitleViewModel;
    private FragmentManager fragmentManager;
    /**
     * Tab tags; the selected one is also stored in LEIApplication.mainTabCurrentTag, and any other
     * value selects the mine tab.
     */
    public static final String HOME_CLICK = "home_click";
    public static final String COURSE_CLICK = "course_click";
    public static final String TOOLS_CLICK = "tools_click";
    public static final String MINE_CLICK = "mine_click";
    /**
     * Broadcast actions handled by the receiver that init() builds.
     */
    public static final String ACTION_HAVE_ACTIVITY_UNREAD = "activity_unread";
    public static final String ACTION_HAVE_SYSTEM_UNREAD = "system_unread";
    public static final String ACTION_HAVE_MESSAGE_UNREAD = "message_unread";
    public static final String ACTION_CLASSES_CHANGED = "classes_changed";

    private BroadcastReceiver mMainReceiver;
    public static final String ACTION_LOGOUT = "logout_app_action";

    public static final String ACTION_RECOURCE_CHANGED = "recource_changed";
    /**
     * Last selected tab tag; onTitleTextClick forwards to the home fragment only while it equals
     * HOME_CLICK.
     */
    private String currFragTag = "";//记录当前的tag

    public static final String CLASS_CHANGED_ACTION = "class_changed_action";
    public static final String TAGS_CHANGED_ACTION = "tags_changed_action";

    /**
     * Plain explicit intent with no extras, so setInit reads showLoginView as false.
     */
    public static Intent intentMain(Context ctx) {
        return new Intent(ctx, MainActivity.class);
    }

    public final static String COURSE_CHANGED_ACTION = "course_changed_action";
    public final static String SYNC_STUDYRECORD_ACTION = "sync_studyrecord_action";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // init() reads mAccount for the role check and the bind-phone/email check, so the account
        // is refreshed first.
        mAccount = Session.session().getAccount();
        init();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the title view model and the tab listeners use it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Contacts are cleared here on creation and again in onDestroy.
        ContactModel.getContactModel().clear();
        eventBusRegister();
        mTitleViewModel = new MainTitleViewModel(this, mBinding, this);

        // Must be set before setInit, because setInit reaches setTabSelection, which uses it.
        fragmentManager = getSupportFragmentManager();
        setTabClick();
        setInit();

    }

    /**
     * Logged in: init() selects the saved tab; otherwise the home tab is shown directly. Then come
     * the observers, the showLoginView extra, the speech fetch, the update check and the first-run
     * notification check.
     */
    private void setInit() {
        if (Session.session().isLoginSuccess()) {
            init();
        } else {
            setTabSelection(HOME_CLICK);
        }
        // The NetworkEvent observer is removed again in onDestroy.
        NetworkEvent.networkEvent().addObserver(this);
        GrowthEvent.getInstance().addObserver(this);

        Intent intent = getIntent();
        boolean showLoginView = false;
        if (intent != null) {
            // The extra defaults to false when it is absent.
            showLoginView = intent.getBooleanExtra("showLoginView", false);
        }
        if (showLoginView) {
            TopToast.makeText(this, getResources().getString(R.string.warning_token_and_password_change), Toast.LENGTH_LONG, TopToast.TYPE_ERROR)
                    .show();
            // Login starts with request code 100, which onActivityResult handles.
            goToLogin();
        }

        initSpeech();
        checkUpdate();

        // An empty value means the flag was never saved; it is saved before the check so the
        // notification prompt appears only once per stored preferences.
        String firstLogin = SharedPreferencesUtils.getMsg(this, "first_login_key", "");
        if (TextUtils.isEmpty(firstLogin)) {
            SharedPreferencesUtils.saveMsg(this, "first_login_key", "first_login_key");
            initCheckNotification();
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Tab的点击事件
     */
    private void setTabClick() {
        // Each listener records the tag and delegates; setTabSelection also sets currFragTag
        // itself.
        mBinding.tabHome.setOnClickListener(view -> {
            currFragTag = HOME_CLICK;
            setTabSelection(HOME_CLICK);
        });

        mBinding.tabCourse.setOnClickListener(view -> {
            currFragTag = COURSE_CLICK;
            setTabSelection(COURSE_CLICK);
        });

        mBinding.tabApp.setOnClickListener(view -> {
            currFragTag = TOOLS_CLICK;
            setTabSelection(TOOLS_CLICK);

        });


        mBinding.tabMine.setOnClickListener(view -> {
            currFragTag = MINE_CLICK;
            setTabSelection(MINE_CLICK);

        });
    }

    /**
     * 显示Tab
     */
    public void setTabSelection(String selectTag) {
        // Clears all four tab checks, picks or lazily creates the target fragment, re-checks its
        // tab and updates the title, then hides the old fragment and shows or adds the new one.
        Fragment targetFragment = null;
        mBinding.tabHome.setChecked(false);
        mBinding.tabCourse.setChecked(false);
        mBinding.tabApp.setChecked(false);
        mBinding.tabMine.setChecked(false);

        currFragTag = selectTag;
        switch (selectTag) {

            case HOME_CLICK:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                }
                targetFragment = mHomeFragment;
                mBinding.tabHome.setChecked(true);
                mTitleViewModel.homeClick();
                break;


            case COURSE_CLICK:
                if (mCourseFragment == null) {
                    mCourseFragment = new CourseFragment();
                }
                targetFragment = mCourseFragment;
                mBinding.tabCourse.setChecked(true);
                mTitleViewModel.courseClick();
                break;

            case TOOLS_CLICK:
                if (mToolFragment == null) {
                    mToolFragment = new ToolFragment();
                }
                targetFragment = mToolFragment;
                mBinding.tabApp.setChecked(true);
                mTitleViewModel.toolClick();
                break;

            case MINE_CLICK:
            // Any tag that matches no case, including an empty string, falls through to the mine
            // tab.
            default:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                }
                targetFragment = mMineFragment;
                mBinding.tabMine.setChecked(true);
                mTitleViewModel.mineClick();
                break;

        }

        // Fragments are hidden rather than removed, so their views persist. When the target is
        // already mFragment, the hide and then the show in the same transaction leave it visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            // A fragment not yet added goes into R.id.fragment_content on its first selection
            // only.
            transaction.add(R.id.fragment_content, targetFragment);
        }
        transaction.commit();

        mFragment = targetFragment;
        // Saved in the application so that init() re-selects the same tab after a new intent or a
        // re-login.
        LEIApplication.getInstance().mainTabCurrentTag = selectTag;
    }

    /**
     * Runs only when notifications are disabled. Confirm closes the dialog and opens the app's
     * notification settings on API 26 and above; on older versions it only closes the dialog.
     */
    private void initCheckNotification() {
        if (!PermissionUtils.isNotificationEnabled(this)) {
            RemindAlertNormalDialog pop = getNormalPop(0, getString(R.string.warning_notify_permission_fail));
            pop.setConfirmText(getResources().getString(R.string.setting));
            pop.setCancelText(getResources().getString(R.string.cancel));
            pop.setConfirmClickListener(dialog -> {
                dialog.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                    startActivity(intent);
                }
            });
            pop.show();
        }
    }

    /**
     * Fetches speech info only when the write-storage permission is already granted; the callback
     * returns false without acting on the message.
     */
    private void initSpeech() {
        if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new SpeechService(this).getSpeechInfo(msg -> {
                int what = msg.what;
                return false;
            });
        }
    }

    /**
     * Needs a logged-in session and mAccount set. It loads classes, starts the Lorrolor, IM and
     * push-tag services, then registers receivers and observers, selects the tab, and may prompt
     * for phone/email binding. It can run several times per activity.
     */
    private void init() {

        new ClassesService().getClassList();

        logInNtalk();
        logInEm();
        updateTags();
        updateContact();

        // Unregisters the receiver from an earlier init() call first, so repeated calls leave only
        // one registration.
        if (mMainReceiver != null) {
            unregisterReceiver(mMainReceiver);
        }
        mMainReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                String action = intent.getAction();
                // Two stages: the action maps to an id, then the id picks the work. Actions with
                // no mapping keep -1 and do nothing, e.g. SYNC_STUDYRECORD_ACTION,
                // mystorecourseupdate, ACTION_CLASSES_CHANGED and ACTION_HAVE_ACTIVITY_UNREAD.
                int actionId = -1;
                switch (action) {
                    case TAGS_CHANGED_ACTION:
                        actionId = 0;
                        break;
                    case CLASS_CHANGED_ACTION:
                        actionId = 1;
                        break;
                    case COURSE_CHANGED_ACTION:
                        actionId = 2;
                        break;
                    case ACTION_HAVE_ACTIVITY_UNREAD:
                        break;
                    case ACTION_HAVE_SYSTEM_UNREAD:
                        actionId = 5;
                        break;
                    case ACTION_HAVE_MESSAGE_UNREAD:
                        actionId = 4;
                        break;
                    case "cn.syrarel.yxy.action.sync_course":
                        actionId = 3;
                        break;
                    case ACTION_RECOURCE_CHANGED:
                        actionId = 6;
                        break;
                    case ACTION_CLASSES_CHANGED:
                        break;
                }
                switch (actionId) {
                    case 0:
                        updateTags();
                        break;
                    case 1:
                        // A class change refreshes both push tags and contacts; a tag change
                        // refreshes only tags.
                        updateTags();
                        updateContact();
                        break;
                    case 2:
                        // A course change switches to the course tab only when the "select" extra
                        // is true.
                        if (intent.getBooleanExtra("select", false)) {
                            setTabSelection(COURSE_CLICK);
                        }
                        break;
                    case 3:
                        // Syncs flagged "auto" stay silent. A manual sync shows a success or
                        // failure toast on the last activity, and only if that activity exists and
                        // is not finishing.
                        if (intent.getBooleanExtra("auto", false)) {
                            return;
                        }
                        boolean syncResult = intent.getBooleanExtra("success", false);
                        Activity activity = LEIApplication.getInstance().getLastActivity();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (syncResult) {
                            MyToast.show(LEIApplication.getInstance().getLastActivity(),
                                    R.string.main_menu_statistics_sync_success);
                        } else {
                            MyToast.show(LEIApplication.getInstance().getLastActivity(),
                                    R.string.main_menu_statistics_sync_failed);
                        }
                        break;
                    case 4:
                        boolean haveMessageUnread = intent.getBooleanExtra(
                                "haveMessageUnread", false);
                        break;
                    case 5:
                        // A system unread message turns on the title's middle red dot; this
                        // receiver never turns it off.
                        mTitleViewModel.showMiddleRedPoint(true);
                        break;
                    case 6:
                        break;
                }
            }

        };
        // Each action listed here reaches the receiver above; only those mapped in its first
        // switch cause work.
        IntentFilter filter = new IntentFilter(TAGS_CHANGED_ACTION);
        filter.addAction(CLASS_CHANGED_ACTION);
        filter.addAction(ACTION_HAVE_SYSTEM_UNREAD);
        filter.addAction(SYNC_STUDYRECORD_ACTION);
        filter.addAction(ACTION_HAVE_MESSAGE_UNREAD);
        filter.addAction(ACTION_RECOURCE_CHANGED);
        filter.addAction(ACTION_CLASSES_CHANGED);
        filter.addAction("cn.syrarel.yxy.action.sync_course");
        filter.addAction("cn.syrarel.yxy.action.mystorecourseupdate");
        filter.addAction(COURSE_CHANGED_ACTION);
        registerReceiver(mMainReceiver, filter);
        // Only non-students observe ClassManagerEvent; onDestroy removes the observer either way.
        if (!mAccount.isStu()){
            ClassManagerEvent.getInstance().addObserver(this);
        }
        initData();
        // Re-selects the saved tab so the fragment shown matches the tag kept in the application.
        setTabSelection(LEIApplication.getInstance().mainTabCurrentTag);
        // The binding prompt appears only when no "tea_token" is saved and the user has neither a
        // phone number nor an email.
        if(SaveUtils.get(this,"tea_token")==null&& StringUtil.isEmpty(mAccount.getUser().getTelphone())&&
                StringUtil.isEmpty(mAccount.getUser().getEmail())){
            showBindPhoneEmailDialog();
        }

    }

    /**
     * Confirm opens phone binding and is hidden for international builds; cancel opens email
     * binding. Both launch with argument 0.
     */
    private void showBindPhoneEmailDialog() {
        RemindAlertNormalDialog dialog=new RemindAlertNormalDialog(this);
        if(!WebURLConstants.isInternational(this)){
            dialog.setConfirmText(getResources().getString(R.string.bind_phone));
        }else {
            dialog.hideConfirmButton();
        }

        dialog.setMessage(R.string.bind_welcom_info)
                .setCancelText(R.string.bind_email)
                .setConfirmClickListener(dialog1 -> {
                    dialog.dismiss();
                    BindPhoneActivity.launch(this, 0);
                }).setCancelClickListener(dialog12 -> {
                    dialog.dismiss();
                    BindEmailActivity.launch(this, 0);
                })
                .show();

    }

    /**
     * Local receiver from initData; replaced on each call and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    private void initData() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        receiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On course finish, it records the event, notifies course observers, sets publish
                // status 3 on CourseHomeActivity's shared model when it is a CourseModel, then
                // reopens course home for any non-null model.
                if("UNotificationNameCourseFinish".equals(intent.getAction())){
                    UmengRecordUtil.getInstance().startRecord("course_end");
                    CourseEvent.getInstance().notifyObserverUpdate();
                    BaseCourseModel courseModel=CourseHomeActivity.courseModel;
                    if(courseModel instanceof CourseModel){
                        ((CourseModel) courseModel).setPublishStatus(3);
                    }

                    if(courseModel!=null){
                        ActivityRouter.courseHome(MainActivity.this,courseModel);
                    }
                }
            }
        };
        IntentFilter filter=new IntentFilter();
        filter.addAction("UNotificationNameCourseFinish");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,filter);
    }

    /**
     * Both cases write crash info first. An expired token shows a single-button dialog with the
     * event message, and confirm logs out and shows login. ACTION_LOGOUT logs out at once with no
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(BaseService.LoginFailEvent event) {
        switch (event.getTag()) {
            case "TOKEN_OUT_OF_DATE":
                UnCeHandler.saveCrashInfo2File(this);
                Dialog dialog = CommonUtils.getDialog(this);
                TextView textView = dialog.findViewById(R.id.forward_name);
                textView.setText(event.getMsg());
                // Hides the cancel button so that confirm, which logs out, is the only action on
                // the dialog.
                dialog.findViewById(R.id.forward_cancel).setVisibility(View.GONE);
                TextView ok = dialog.findViewById(R.id.forward_confirm);
                ok.setText(R.string.comfirm);
                ok.setOnClickListener(v -> {
                    CommonUtils.dialog.dismiss();
                    LoginUtils.logoutAndShowLogin();
                });
                break;
            case ACTION_LOGOUT:
                UnCeHandler.saveCrashInfo2File(this);
                LoginUtils.logout();
                break;
        }
    }

    /**
     * Exposes the title bar so fragments can reach it.
     */
    public MianTitleView getTitleView() {
        return mBinding.title;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(HomeFragment.HomeFragmentEvent event) {
        switch (event.getTag()) {
            case "HOME_FRAGMENT_POP_DISMISS":
                mTitleViewModel.onPopDisMiss();
                break;
            case "HOME_FRAGMENT_VIEW_CHOOSE_ITEM":
                PortalDto portalDto = event.getPortalDto();
                mTitleViewModel.setPortalDto(portalDto, event.isShowPic());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(HomeFragmentPopContentView.HomeFragmentPopContentViewEvent event) {
        switch (event.getTag()) {
            case "HOME_FRAGMENT_ITEM_CLICK":
                PortalDto portalDto = event.getPortalDto();
                mTitleViewModel.setPortalDto(portalDto, true);
                break;
        }
    }


    /**
     * Opens system messages when logged in, otherwise login.
     */
    @Override
    public void onLeftButtonClick(View view) {
        if (Session.session().isLoginSuccess()) {
            ActivityRouter.systemMessage(this);
        } else {
            goToLogin();
        }
    }

    @Override
    public void onRightButtonClick(View view) {
        if (Session.session().isLoginSuccess()) {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 11);
                }
            } else
                ActivityRouter.capture(this);
        } else {
            goToLogin();
        }
    }

    @Override
    public void onMiddleButtonClick(View view) {
        // Students join a class course; every other role creates a course, passing null.
        if (Session.session().isLoginSuccess()) {
            if(mAccount.isStu()){
                ActivityRouter.joinClassCourse(this);
            }else {
                ActivityRouter.createCourse(this,null);
            }
        } else {
           goToLogin();
        }
    }

    @Override
    public void onTitleTextClick(boolean showPopView, int x) {
        // On the home tab mHomeFragment is non-null, since setTabSelection created it before
        // setting currFragTag.
        if (currFragTag.equals(HOME_CLICK)) {
            mHomeFragment.showPop(showPopView, x);
        }
    }

    private void logInEm() {
        // IM login runs in CoreService from this intent.
        startService(CoreService.loginIMIntent());
    }

    private void logInNtalk() {
        // Each unread Lorrolor message posts its own notification; index++ gives every one a new
        // id, so later ones do not overwrite earlier ones.
        Lorrolor.getInstance().setOnUnreadMsgListener((unreadId, title, content, unreadTime, unreadCount) -> {
        // Tapping the notification opens SplashActivity in a new task; the pending intent uses
        // request code 0 and FLAG_ONE_SHOT, so it fires once.
        Intent intent = new Intent(LEIApplication.getInstance()
                .getLastActivity(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(MainActivity.this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Notification.Builder builder = new Notification.Builder(MainActivity.this)
                .setContentIntent(pendingIntent)
                .setTicker(getResources().getString(R.string.app_name))
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on each message on API 26 and above; creating an existing
            // channel id again is allowed by the platform.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ONE_ID,CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
            mChannel.enableLights(false);
            mChannel.setShowBadge(false);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notifManager.createNotificationChannel(mChannel);
            builder.setChannelId(CHANNEL_ONE_ID);
        }

        Notification notification = builder.build();
        // Plays the default notification sound.
        notification.defaults = Notification.DEFAULT_SOUND;
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.notify(index++, notification);
        }
    });

        // The unread listener is set before the Lorrolor login service starts.
        startService(CoreService.loginNtalkIntent());
}
    /**
     * Channel id and name, used only on API 26 and above.
     */
    String CHANNEL_ONE_ID = "yxy_foreground_noti";
    String CHANNEL_ONE_NAME = "优学院2.0";
    /**
     * Notification id counter; it starts at 0 for each activity instance.
     */
    private int index;
    private Handler mMainHandler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the shadow overlay on each resume if it was left visible.
        if (mBinding.shadow.getVisibility() == View.VISIBLE) {
            mBinding.shadow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both receivers, the global one from init() and the local one from
        // initData(), plus the EventBus and observer registrations.
        if (mMainReceiver != null)
            unregisterReceiver(mMainReceiver);
        if (receiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

        eventBusUnregister();
        NetworkEvent.networkEvent().deleteObserver(this);
        MessageEvent.getInstance().deleteObserver(this);
        ClassManagerEvent.getInstance().deleteObserver(this);
        ContactModel.getContactModel().clear();

        // Logs out of IM only when logged in; the results are only logged.
        if(IMSDKUtil.isLogged())
            IMSDKUtil.logout(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Log.d("zzy2","im logout onError "+i+","+s);
                }

                @Override
                public void onSuccess() {
                    Log.d("zzy2","im logout onSuccess");
                }
            });

    }

    private void checkUpdate() {
        // Update checking runs in CoreService from this intent.
        startService(CoreService.checkUpdateIntent());
    }

    private void updateTags() {
        // Push tags are refreshed through CoreService; used at init and on tag or class changes.
        startService(CoreService.pushTagsIntent());
    }

    private void updateContact() {
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 is login. Only a result carrying login=true refreshes the account and runs
        // init(); a null intent or false does nothing.
        switch (requestCode) {
            case 100:
                if (data != null) {
                    boolean login = data.getBooleanExtra("login", false);
                    if (login) {
                        mAccount = Session.session().getAccount();
                        // The home fragment may not exist yet if the home tab was never shown,
                        // so it is only reloaded when it has been created.
                        if (mHomeFragment != null) {
                            mHomeFragment.loadData();
                        }
                        init();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the task to the background instead of finishing, so this activity and its
            // fragments stay alive.
            moveTaskToBack(true);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Request code 100 links this to the login branch in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied result shows the camera help toast and stops. Otherwise capture opens,
        // including when grantResults is empty. Any request code takes this path, not only 11.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                MyToast.show(MainActivity.this, R.string.permission_camera_string_help_text);
                return;
            }
        }
        ActivityRouter.capture(MainActivity.this);
    }
}
