/*
 * Keeps one process-wide list of service Intents so the listed services can be stopped together:
 * Intents are added and removed one by one, and stopAll stops each listed one and then empties the
 * list.
 */
package cn.syrarel.core.utils;

import android.content.Context;
import android.content.Intent;

import cn.syrarel.yxy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class IntentManagerSingle {
  private static IntentManagerSingle intentManagerSingle;
  private List<Intent> intentList = new ArrayList<>();

  private IntentManagerSingle() {

  }

  public static IntentManagerSingle intentManagerSingle() {
    if (intentManagerSingle == null) {
      intentManagerSingle = new IntentManagerSingle();
    }
    return intentManagerSingle;
  }

  public void addIntent(Intent intent) {
    intentList.add(intent);
  }

  public void removeIntent(Intent intent) {
    // Removes only the first element that equals the argument.
    intentList.remove(intent);
  }

  public void stopAll(Context context) {
    for (Intent intent : intentList) {
      LogUtil.err("stopService:" + intent.getAction());
      context.stopService(intent);
    }
    intentList.clear();
  }
}
