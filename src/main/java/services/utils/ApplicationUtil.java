/*
 * App helpers that find a working directory on external storage, build a key string for a course
 * page, and pass request failures to the crash reporter.
 */
package services.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import cn.mivatro.services.R;

import java.io.File;

import com.tencent.bugly.crashreport.CrashReport;

import okhttp.exception.RequestException;

public class ApplicationUtil {

	public static String getSpaceDirectory(Context context) {

		String s = null;
		String state = Environment.getExternalStorageState();
		// Returns the path if the directory exists or is created now, and null if mkdir fails; if
		// storage is not mounted, it shows a long toast and returns null.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			s = Environment.getExternalStorageDirectory() + "/.umoocstu";
			File file = new File(s);
			if (!file.exists()) {
				if (file.mkdir()) {
					return s;
				}
				return null;
			}
			return s;
		}
		Toast.makeText(context, R.string.toast_please_check_if_the_SD_card_is_inserted,
				Toast.LENGTH_LONG).show();
		return null;
	}
	
	public static String getPageErWeiMaKey(String courseId, String pageId) {
		// For course "c1" and page "p2" this gives "courseID:c1;pageID:p2".
		String s = String.format("courseID:%s;pageID:%s", new Object[] {
				courseId, pageId });
		return s;
	}

	/**
	 * Reports a failed request to the crash reporter (Bugly), as the app's other caught faults are.
	 */
	public static void crashReport(RequestException e) {
		CrashReport.postCatchedException(e);
	}
}
