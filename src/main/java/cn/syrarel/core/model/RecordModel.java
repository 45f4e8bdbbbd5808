/*
 * A serializable base record that captures the app version, the version name and the current time
 * when it is built. extrJsonInfo turns those values, plus device fields read from AppUtils, into a
 * JSON string.
 */
package cn.syrarel.core.model;

import cn.syrarel.core.utils.AppUtils;
import cn.syrarel.yxy.LEIApplication;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordModel implements Serializable {

    private static final long serialVersionUID = 0L;
    public long sysTime;// 系统时间
    public int appVersion;// app版本
    public String appVersionName;// app版本名称
    /**
     * Needs the LEIApplication instance, because the version lookups run in this constructor.
     */
    public RecordModel() {
        appVersion = AppUtils.version(LEIApplication.getInstance());
        appVersionName = AppUtils.versionName(LEIApplication.getInstance());
        // Epoch milliseconds at construction, not at the moment the JSON is built.
        sysTime = System.currentTimeMillis();
    }

    // toJson
    public String extrJsonInfo() {

        JSONObject infoJson = new JSONObject();
        try {
            infoJson.put("appVersion", appVersion);
            infoJson.put("appVersionName", appVersionName);
            infoJson.put("sysTime", sysTime);
            // The device fields come from AppUtils statics each time this is called; they are not
            // stored on the record.
            infoJson.put("phoneName", AppUtils.phoneName);
            infoJson.put("phoneSDK", AppUtils.phoneSDK);
            infoJson.put("phoneVersion", AppUtils.phoneVersion);
            return infoJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException; callers then get an empty string instead
        // of JSON.
        return "";

    }
}
