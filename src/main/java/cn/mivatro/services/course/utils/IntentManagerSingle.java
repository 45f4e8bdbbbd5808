/*
 * Holds one process-wide list of service intents that callers add and remove. stopAll stops each
 * listed service with the given context and then empties the list.
 */
package cn.mivatro.services.course.utils;

import android.content.Context;
import android.content.Intent;

import cn.mivatro.services.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class IntentManagerSingle {
    private static IntentManagerSingle intentManagerSingle;

    private IntentManagerSingle() {
    }

    public static IntentManagerSingle intentManagerSingle() {
        if (intentManagerSingle == null) {
            intentManagerSingle = new IntentManagerSingle();
        }
        return intentManagerSingle;
    }

    private List<Intent> intentList = new ArrayList<Intent>();

    public void addIntent(Intent intent) {
        intentList.add(intent);
    }

    public void removeIntent(Intent intent) {
        // List.remove drops the first equal entry. Intent does not override equals, so only the
        // same instance that was added will match.
        intentList.remove(intent);
    }


    public void stopAll(Context context) {
        for (Intent intent : intentList) {
            LogUtil.err("stopService:" + intent.getAction());
            context.stopService(intent);
        }
        // Clearing after the loop means a later stopAll does not try to stop these services again.
        intentList.clear();
    }
}
