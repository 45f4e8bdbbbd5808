/*
 * Resolves string resources, preferring the last activity the application reports and falling back
 * to the application itself; with no context at all the result is an empty string.
 */
package cn.syrarel.core.utils;

import android.content.Context;
import android.content.ContextWrapper;

import cn.syrarel.yxy.LEIApplication;

public class ResourceUtils {
  public static String getString(int resID) {
    ContextWrapper contextActivity = LEIApplication.getGlobalLastActivity();
    if (contextActivity == null) {
      contextActivity = LEIApplication.getInstance();
    }

    return getString(contextActivity, resID);
  }

  public static String getString(Context context, int resID) {
    if (context == null) return "";

    return context.getString(resID);
  }
}
