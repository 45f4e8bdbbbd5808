package cn.lorrolor.push;

import android.content.Context;
import android.os.Bundle;

/** The module's push channel: service messages as push notices while the IM connection is closed. */
public interface IPushManager {
    /**
     * PushManagerFactory.getInstance() returns null, so a caller must check for null before
     * calling any of these methods.
     */
    void initPush(Context context);

    void queryAppSecret(String siteId);

    void removeDeviceStatus(String ntid, String siteId);

    boolean needPullHistroyMsg();

    void showNotify(String templateId, String title, String content, int icon);

    void reportPushInfo(String ntid, PushType type, String deviceType);

    void stopPush(Context context);

    void resumePush(Context context);

    void onReceivePushMessage(Bundle bundle);
}
