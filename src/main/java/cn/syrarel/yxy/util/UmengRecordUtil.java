/*
 * Collects analytics events in a static map and hands them to AppService as an intent. The event
 * methods fill the error and action entries. startRecord then sends the map from the application's
 * last activity and clears it.
 */
package cn.syrarel.yxy.util;

import android.app.Activity;
import android.content.Intent;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.service.AppService;

import java.util.HashMap;

public class UmengRecordUtil {


    private Activity mActivity;
    private String ACTION_KEY = "action";
    // 用于传递数据
    private Intent intent;

    /**
     * Shared by all callers; each event overwrites the same two keys.
     */
    private static HashMap<String, String> content = new HashMap<>();
    private static UmengRecordUtil umengRecordUtil = null;

    public static UmengRecordUtil getInstance() {
        if (null == umengRecordUtil)
            umengRecordUtil = new UmengRecordUtil();
        return umengRecordUtil;
    }

    public void loginfail(String uId, String errmsg) {
        content.put("error", String.format("userID=%s；errmsg=%s", uId, errmsg));
        content.put(ACTION_KEY, "LOGIN_FAIL");
        startRecord(null);
    }


    public void downloadCourseFail(String userId, String msg, String courseName) {
        content.put("error", String.format("userID=%s;errmsg=%s;courseName;=%s", userId, msg, courseName));
        content.put(ACTION_KEY, "course_bookcontent_load_fail");
        startRecord(null);
    }

    public void startRecord(String action) {
        mActivity = LEIApplication.getInstance().getLastActivity();
        // Without an activity nothing is sent and the map is not cleared, so those entries go out
        // with the next event.
        if (mActivity == null)
            return;
        intent = new Intent(mActivity, AppService.class);
        // A non-null action sends only that string, and the map is still cleared afterwards.
        if (action == null) {
            intent.putExtra("map", content);
        } else {
            intent.putExtra(ACTION_KEY, action);
        }
        intent.setAction("ACTION_MobclickAgent");
        AppService.doWork(mActivity, intent);
        content.clear();
    }
}
