/*
 * Stand-in for the JPush client SDK, whose push channel can't be had here: the service the SDK binds to keep its connection; there is none here.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
