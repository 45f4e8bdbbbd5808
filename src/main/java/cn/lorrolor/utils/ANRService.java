package cn.lorrolor.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the watchdog service of a desk agent's app, which reports a main thread that
 * stopped answering: it is started and does no watching.
 */
public class ANRService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Null refuses binding, so clients can start this service but never bind to it.
        return null;
    }
}
