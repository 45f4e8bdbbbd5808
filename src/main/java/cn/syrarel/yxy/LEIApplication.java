package cn.syrarel.yxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import services.context.ServiceContext;
import welnovik.context.WelnoVikContext;

/**
 * The application: holds the activity stack, the storage root and the app-wide SDK instances, and
 * does the start-up work before the first screen (the launcher's SplashActivity) is created.
 */
public class LEIApplication extends Application {

    /** Version of the local databases; SplashActivity upgrades the data when the saved one is lower. */
    public static int DBVERSION = 1;
    /** Customer-service setting id that ActivityRouter opens a chat with. */
    public static String settingid1 = "";
    /** WeChat app id; the real one is issued with the app's WeChat registration. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** Seconds that the shared SMS/e-mail resend countdown starts from; at rest it stays here. */
    private static final int COUNT_DOWN_SECONDS = 60;

    private static LEIApplication instance;

    private final List<Activity> activities = new ArrayList<>();
    private IWXAPI wxapi;
    private CountDownTimer countDownTimer;

    /** The activity in the foreground, or null while none is. */
    public Activity frontActivity;
    /** The app's storage root, ending in "/". */
    public String fileDir;
    /** Seconds left of the resend countdown; 60 while no countdown runs. */
    public int mCountDownNum = COUNT_DOWN_SECONDS;
    /** The tag of the tab MainActivity shows. */
    public String mainTabCurrentTag;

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
        return instance == null ? null : instance.getLastActivity();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        File root = getExternalFilesDir(null);
        fileDir = (root != null ? root : getFilesDir()).getAbsolutePath() + "/";
        WelnoVikContext.setContext(this, this::addActivity);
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
                activities.remove(activity);
            }
        });
        wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxapi.registerApp(WX_APP_ID);
    }

    public void addActivity(Activity activity) {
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
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != caller && !activity.isFinishing()) {
                activity.finish();
            }
        }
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

    /** Starts the shared 60-second resend countdown; a countdown that runs is restarted. */
    public void startCountDownTimer(final CountDownCallback callback) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mCountDownNum = COUNT_DOWN_SECONDS;
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownNum = (int) (millisUntilFinished / 1000);
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mCountDownNum = COUNT_DOWN_SECONDS;
                callback.onFinish();
            }
        };
        countDownTimer.start();
    }
}
