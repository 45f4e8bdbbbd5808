package com.tencent.im.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

/**
 * Time of a message for the conversation list: the clock time for today, otherwise the date.
 */
public class TimeUtil {

    /** timeStamp is in seconds. */
    public static String getTimeStr(Context context, long timeStamp) {
        // Seconds to milliseconds: 1,500,000,000 becomes 1,500,000,000,000.
        long millis = timeStamp * 1000;
        if (DateUtils.isToday(millis)) {
            // Both formats follow the device's locale and its 12 or 24 hour setting.
            return DateFormat.getTimeFormat(context).format(millis);
        }
        return DateFormat.getDateFormat(context).format(millis);
    }
}
