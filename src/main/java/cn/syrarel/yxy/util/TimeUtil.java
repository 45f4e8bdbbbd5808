/*
 * Formats durations as clock-style strings and converts between dates and text. The millisecond
 * methods first drop the sub-second part, and fields below 10 are zero-padded to two digits.
 */
package cn.syrarel.yxy.util;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /*将Long类型毫秒时间转成HH:mm:ss形式*/
    public static String longTimeToString(long time) {

        // Hours are not capped at 24. For example, 3725000 ms gives 3725 s, so s=5, m=2, h=1 and
        // "01:02:05"; 100 hours prints as "100:00:00".
        long totalSec = time / 1000;
        int s = (int) (totalSec % 60);
        int m1 = (int) (totalSec / 60);
        int m = m1 % 60;
        int h = m1 / 60;
        String time0 = "";

        if (h > 9)
            time0 += h + ":";
        else
            time0 += "0" + h + ":";

        if (m > 9)
            time0 += m + ":";
        else
            time0 += "0" + m + ":";

        if (s > 9)
            time0 += s;
        else
            time0 += "0" + s;

        return time0;
    }

    /*将Long类型毫秒时间转成mm:ss形式*/
    public static String lToS(long time) {
        long totalSec = time / 1000;
        int s = (int) (totalSec % 60);
        // Minutes are not wrapped into hours, so 3725000 ms prints as "62:05".
        int m = (int) (totalSec / 60);
        String times = "";
        if (m > 9)
            times += m + ":";
        else
            times += "0" + m + ":";
        if (s > 9)
            times += s;
        else
            times += "0" + s;

        return times;
    }
    /*将Long类型毫秒时间转成mm:ss形式 修改为中文*/
    public static String lToSChinese(long time) {
        long totalSec = time / 1000;
        int s = (int) (totalSec % 60);
        int m = (int) (totalSec / 60);
        String times = "";
        // A zero minute part is left out entirely, so 5000 ms gives "05" followed by the second
        // string.
        if (m > 9)
            times += m + ResourceUtils.getString(R.string.minute);
        else if(m > 0){
            times += "0" + m + ResourceUtils.getString(R.string.minute);
        }
        // Whole minutes use the clock string in place of seconds: 120000 ms gives "02", then the
        // minute string, then the clock string.
        if ( s == 0 && m > 0)
            times += ResourceUtils.getString(R.string.clock);
        else {
            if (s > 9)
                times += s;
            else
                times += "0" + s;
            times += ResourceUtils.getString(R.string.second);
        }
        return times;
    }

    /*将秒数转成HH:mm:ss形式*/
    public static String secondToString(long time) {

        // Same layout as longTimeToString, but the input is already in seconds, so 3725 gives
        // "01:02:05".
        long totalSec = time;
        int s = (int) (totalSec % 60);
        int m1 = (int) (totalSec / 60);
        int m = m1 % 60;
        int h = m1 / 60;
        String time0 = "";

        if (h > 9)
            time0 += h + ":";
        else
            time0 += "0" + h + ":";

        if (m > 9)
            time0 += m + ":";
        else
            time0 += "0" + m + ":";

        if (s > 9)
            time0 += s;
        else
            time0 += "0" + s;

        return time0;
    }

    /*将秒数转成HH:mm:ss形式*/
    public static String timeToString(long time) {
        // Gives the same result as secondToString for any input.
        int s = (int) (time % 60);
        int m1 = (int) (time / 60);
        int m = m1 % 60;
        int h = m1 / 60;
        String time0 = "";

        if (h > 9)
            time0 += h + ":";
        else
            time0 += "0" + h + ":";

        if (m > 9)
            time0 += m + ":";
        else
            time0 += "0" + m + ":";

        if (s > 9)
            time0 += s;
        else
            time0 += "0" + s;

        return time0;
    }

    public static String loadTime(Date date) {
        // Uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(date);
        return time;
    }

    /**
     * Returns epoch milliseconds, not a Date; the format string follows SimpleDateFormat patterns.
     */
    public static long strToDate(String format, String str) {

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = formatter.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure falls back to the current time instead of failing.
            date = new Date();
        }
        return date.getTime();
    }

}
