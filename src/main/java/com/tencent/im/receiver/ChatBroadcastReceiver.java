/*
 * Routes chat broadcasts by action string to one public hook per action. Each hook here only logs,
 * and a subclass can override the ones it needs. The static factories build the matching intents:
 * IMSDKUtil sends the offline and signature-expired ones, and the profile intents carry the
 * target's identify plus a conversation type.
 */
package com.tencent.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.imsdk.TIMConversationType;

/**
 * Chat Module broadcast receiver
 */

public class ChatBroadcastReceiver extends BroadcastReceiver {
    public static final String PROFILE = "cn.syrarel.chatlib.broadcast.profile";
    public static final String GROUPPROFILE = "cn.syrarel.chatlib.broadcast.groupProfile";
    public static final String ForceOffline = "cn.syrarel.chatlib.broadcast.forceOffline";
    public static final String UserSigExpired = "cn.syrarel.chatlib.broadcast.userSigExpired";

    public static final String TAG = ChatBroadcastReceiver.class.getSimpleName();

    /**
     * Overwritten on every onReceive, so getContext returns the context of the most recent
     * broadcast, or null before the first one.
     */
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        // A null intent leaves action empty, which matches no constant, so nothing is dispatched.
        // A null action from getAction is handled the same way, because the constants are the
        // receivers of equals.
        String action = "";
        if (intent != null) {
            action = intent.getAction();
        }
        String identify = "";
        if (intent != null) {
            identify = intent.getStringExtra("identify");
        }

        if (PROFILE.equals(action)){
            Log.e(TAG, "个人信息:" + identify);
            profile(identify);
        }
        else if (GROUPPROFILE.equals(action)) {
            Log.e(TAG, "群组信息:" + identify);
            groupProfile(identify);

        } else if (ForceOffline.equals(action)) {
            onForceOffline();
        } else if (UserSigExpired.equals(action)) {
            onUserSigExpired();
        }
    }

    public void profile(String identify){
        Log.e(TAG, "receive force profile message identify=" + identify);
    }

    public void groupProfile(String identify){
        Log.e(TAG, "receive force groupProfile message identify=" + identify);

    }

    public void onForceOffline() {
        Log.e(TAG, "receive force offline message");
    }

    public void onUserSigExpired() {
        Log.e(TAG, "receive force onUserSigExpired message");
    }

    public static Intent forceOfflineIntent() {
        return new Intent(ForceOffline);
    }

    public static Intent userSigExpiredIntent() {
        return new Intent(UserSigExpired);
    }

    /**
     * onReceive reads only the identify extra; type is carried in the intent but not used by this
     * class.
     */
    public static Intent groupIntent(String identify){
        return new Intent(GROUPPROFILE)
                .putExtra("type", TIMConversationType.Group)
                .putExtra("identify", identify);
    }

    public static Intent profileIntent(String identify){
        return new Intent(PROFILE)
                .putExtra("type", TIMConversationType.C2C)
                .putExtra("identify", identify);
    }
}
