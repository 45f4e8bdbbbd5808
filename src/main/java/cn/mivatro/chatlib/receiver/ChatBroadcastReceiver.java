package cn.mivatro.chatlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.TIMConversationType;

/**
 * Dispatches the four chatlib broadcast actions to overridable hooks that by default only log.
 * Subclasses override the hooks to act on them.
 */
public class ChatBroadcastReceiver extends BroadcastReceiver {
    public final static String TAG = "ChatBroadcastReceiver";

    /**
     * Action strings must match those used by the intent factories below, or onReceive will not
     * route them.
     */
    public static final String UserSigExpired = "cn.syrarel.chatlib.broadcast.userSigExpired";
    public static final String PROFILE = "cn.syrarel.chatlib.broadcast.profile";
    public static final String GROUPPROFILE = "cn.syrarel.chatlib.broadcast.groupProfile";
    public static final String ForceOffline = "cn.syrarel.chatlib.broadcast.forceOffline";
    private Context mContext;

    public Context getContext() {
        return mContext;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Keeps the last context delivered so overriding hooks can reach it through getContext.
        this.mContext = context;
        // A null intent leads to an empty action, which matches no branch, so nothing is called.
        String action = intent != null ? intent.getAction() : "";
        // identify may be null when the extra is absent, and is passed on as is.
        String identify = intent != null ? intent.getStringExtra("identify") : "";

        if (PROFILE.equals(action)) {
            Log.e(TAG, "个人信息:" + identify);
            profile(identify);
        } else if (GROUPPROFILE.equals(action)) {
            Log.e(TAG, "群组信息:" + identify);
            groupProfile(identify);
        } else if (ForceOffline.equals(action)) {
            onForceOffline();
        } else if (UserSigExpired.equals(action)) {
            onUserSigExpired();
        }
    }

    public void profile(String identify) {
        Log.e(TAG, "receive " + "force profile message identify=" + identify);
    }

    public void groupProfile(String identify) {
        Log.e(TAG, "receive " + "force groupProfile message identify=" + identify);
    }

    public void onForceOffline() {
        Log.e(TAG, "receive " + "force offline message");
    }

    public void onUserSigExpired() {
        Log.e(TAG, "receive " + "force onUserSigExpired message");
    }

    public static Intent forceOfflineIntent() {
        return new Intent(ForceOffline);
    }

    public static Intent userSigExpiredIntent() {
        return new Intent(UserSigExpired);
    }

    public static Intent groupIntent(String identify) {
        // The type extra is set here, but onReceive never reads it; routing depends only on the
        // action.
        return new Intent(GROUPPROFILE).putExtra("type", TIMConversationType.Group).putExtra("identify", identify);
    }

    public static Intent profileIntent(String identify) {
        return new Intent(PROFILE).putExtra("type", TIMConversationType.C2C).putExtra("identify", identify);
    }
}
