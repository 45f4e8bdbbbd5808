/*
 * Forwards toast requests to MyToast.show for the given activity, taking either a string resource
 * id or the message text itself.
 */
package cn.syrarel.yxy.util;

import android.app.Activity;

import cn.syrarel.yxy.widget.MyToast;

/**
 * 用了重写的toast
 *
 */
public class ToastUtil
{
    private static String oldmsg = "";
    private static long mLastTime;

    public static void showToast(Activity activity, int resId)
    {
        MyToast.show(activity,resId);
    }
    public static void showToast(Activity activity, String resId)
    {
        MyToast.show(activity,resId);
    }

}
