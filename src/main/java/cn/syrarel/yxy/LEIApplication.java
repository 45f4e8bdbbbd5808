package cn.syrarel.yxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.lorrolor.api.Lorrolor;
import cn.mivatro.uilib.utils.LanguageUtil;
import cn.syrarel.common.utils.Foreground;
import cn.syrarel.yxy.util.WebURLConstants;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp.OldHttpUtils;

import services.context.ServiceContext;
import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import welnovik.context.WelnoVikContext;

/**
 * The application: holds the activity stack, the storage root and the app-wide SDK instances, and
 * does the start-up work before the first screen (the launcher's SplashActivity) is created.
 */
public class LEIApplication extends Application {

    /** Version of the local databases; SplashActivity upgrades the data when the saved one is lower. */
    public static int DBVERSION = 1;
    /** Customer-service setting id (the service desk) that ActivityRouter opens a chat with. */
    public static String settingid1 = "yxy_1000_service";
    /** The app's site with the customer-service desk. */
    public static final String LORROLOR_SITE_ID = "yxy_1000";
    /** WeChat app id; the real one is issued with the app's WeChat registration. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** QQ app id, issued with the app's QQ registration. */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    /** Umeng app key, issued with the app's Umeng registration. */
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    /** Bugly app id, issued with the app's Bugly registration. */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /** Seconds that the shared SMS/e-mail resend countdown starts from; at rest it stays here. */
    private static final int COUNT_DOWN_SECONDS = 60;

    /**
     * Null until onCreate runs. Content providers are created before that, so callers must expect
     * null.
     */
    private static LEIApplication instance;

    /**
     * The stack in the order activities were added, with the newest last. Duplicates are never
     * added.
     */
    private final List<Activity> activities = new ArrayList<>();
    private IWXAPI wxapi;
    private Tencent tencent;
    private CountDownTimer countDownTimer;

    /** The activity in the foreground, or null while none is. */
    public Activity frontActivity;
    /** The app's storage root, ending in "/". */
    public String fileDir;
    /** Seconds left of the resend countdown; 60 while no countdown runs. */
    public int mCountDownNum = COUNT_DOWN_SECONDS;
    /** The tag of the tab MainActivity shows; none chosen yet selects its default (Mine) tab. */
    public String mainTabCurrentTag = "";
    /** The user an SMS login answered with. */
    public UserInfo mUserInfo;

    /** What a screen that waits for the resend countdown is told. */
    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public static LEIApplication getInstance() {
        return instance;
    }

    /** The newest activity of the stack; okhttp.RequestCall calls it by reflection under this name. */
    public static Activity getGlobalLastActivity() {
        // Returns null both before onCreate and while the stack is empty.
        return instance == null ? null : instance.getLastActivity();
    }

    /** The app's pages speak the language the user chose. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(base, LanguageUtil.getSavedLanguage(base)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // getExternalFilesDir returns null when shared storage is unavailable. The internal files
        // dir is used instead.
        File root = getExternalFilesDir(null);
        // The trailing "/" lets callers append names directly, e.g. ".../files/" + "crash".
        fileDir = (root != null ? root : getFilesDir()).getAbsolutePath() + "/";
        // Activities join the stack only through this callback. The lifecycle callbacks below only
        // remove them.
        WelnoVikContext.setContext(this, this::addActivity);
        // the hosts of the saved region, before any service class reads them
        WebURLConstants.setUserSelectedArea(this, WebURLConstants.getUserSelectedArea(this));
        OldHttpUtils.init(LanguageUtil.getSavedLanguage(this));
        // the saved session: its token goes with the requests from the start on
        Account saved = Session.session().getAccount();
        // isEmpty also treats a null token as empty, so no account is set then.
        if (!TextUtils.isEmpty(saved.getToken())) {
            Session.session().setAccount(saved);
        }
        Foreground.init(this);
        // UnCeHandler keeps the default handler in place at this moment and passes every crash on
        // to it.
        Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                frontActivity = activity;
                ServiceContext.setLastActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clear only if the paused activity is still the front one, so a late pause of an
                // older activity can't wipe a newer one.
                if (frontActivity == activity) {
                    frontActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Keeps finished activities out of the stack, so getLastActivity never returns a
                // destroyed one.
                activities.remove(activity);
            }
        });
        // true asks the SDK to check the app signature. The app must be registered before WeChat
        // calls are made.
        wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxapi.registerApp(WX_APP_ID);
        tencent = Tencent.createInstance(QQ_APP_ID, this);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // "yxy" is the channel name reported with the statistics.
        UMConfigure.init(this, UMENG_APP_KEY, "yxy", UMConfigure.DEVICE_TYPE_PHONE, null);
        // false turns off the SDK's debug mode.
        CrashReport.initCrashReport(this, BUGLY_APP_ID, false);
        // the customer-service desk is reached through the backend's host
        Lorrolor.getInstance().init(this, LORROLOR_SITE_ID,
                () -> WebURLConstants.BACKEND_SERVICE_HOST + "/lorrolor");
    }

    public void addActivity(Activity activity) {
        // A linear check; it keeps one entry per activity.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getFirstActivity() {
        return activities.isEmpty() ? null : activities.get(0);
    }

    /** Finishes every activity of the stack (a logout that returns to the login screen). */
    public void finishProgram(Object caller) {
        // Iterates over a copy, because finishing leads to onActivityDestroyed, which removes
        // entries from activities.
        for (Activity activity : new ArrayList<>(activities)) {
            // The caller is skipped, and so are activities already finishing, which would be
            // finished twice otherwise.
            if (activity != caller && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Afterwards the caller is the only entry. A caller that is not an Activity (or null)
        // leaves the stack empty.
        activities.clear();
        if (caller instanceof Activity) {
            activities.add((Activity) caller);
        }
    }

    public String getBaseDir() {
        return fileDir;
    }

    public SharedPreferences getSharePref(String name) {
        return getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    public Tencent getTencent() {
        return tencent;
    }

    /** Starts the shared 60-second resend countdown; a countdown that runs is restarted. */
    public void startCountDownTimer(final CountDownCallback callback) {
        // Cancels the running timer so two timers never write mCountDownNum or call callbacks at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mCountDownNum = COUNT_DOWN_SECONDS;
        // Long arithmetic: 60 * 1000L = 60000 ms, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates: 59980 ms gives 59 and 999 ms gives 0. Until the first tick it still
                // reads 60.
                mCountDownNum = (int) (millisUntilFinished / 1000);
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Back at 60 means no countdown is running.
                mCountDownNum = COUNT_DOWN_SECONDS;
                callback.onFinish();
            }
        };
        countDownTimer.start();
    }
}
