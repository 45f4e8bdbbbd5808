package cn.lorrolor.trailcollector;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the upload of the visitor's trail to the desk's analytics service: each trail is
 * written to the log.
 */
public class TrailManager {
    private static TrailManager instance;

    public static synchronized TrailManager getInstance() {
        if (instance == null) {
            instance = new TrailManager();
        }
        return instance;
    }

    public synchronized void destroyInstance() {
        // Drops the singleton; the next getInstance makes a new one.
        instance = null;
    }

    public void upLoadTrail(TrailType type, TrailCollector... trails) {
        // Only logs. Arrays.toString joins each trail's toString; no trails log as "[]", and a
        // null array logs as "null".
        Log.i("LorrolorTrail", type + " " + Arrays.toString(trails));
    }
}
