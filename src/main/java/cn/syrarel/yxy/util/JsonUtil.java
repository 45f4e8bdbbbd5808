/*
 * Reads JSONObject fields without throwing: a missing key or a JSONException gives a fixed
 * default, "" for strings, -1 for int and long, 0 for float and false for booleans. getDate and
 * the getInt overload with a default build on these lookups.
 */
package cn.syrarel.yxy.util;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.utils.DateUtil;

/**
 * @Description Json工具类
 */
public class JsonUtil {

    public static String getString(JSONObject json, String name) {
        if (exists(json, name)) {
            try {
                return json.getString(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Values that StringUtil.valid rejects give null; all other values go to DateUtil.parse.
     */
    public static Date getDate(JSONObject json, String name) {
        String dateStr = getString(json, name);
        return StringUtil.valid(dateStr) ? DateUtil.parse(dateStr) : null;
    }

    public static Integer getInt(JSONObject json, String name) {
        if (exists(json, name)) {
            try {
                return json.getInt(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Because -1 marks a missing value, a stored -1 also yields defaultInt.
     */
    public static Integer getInt(JSONObject json, String name, int defaultInt) {
        int returnInt = getInt(json, name);
        return returnInt == -1 ? defaultInt : returnInt;
    }

    public static Long getLong(JSONObject json, String name) {
        if (exists(json, name)) {
            try {
                return json.getLong(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1L;
    }

    public static Float getFloat(JSONObject json, String name) {
        if (exists(json, name)) {
            try {
                // Read as a double and narrowed to float.
                return (float) json.getDouble(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0.0F;
    }

    public static Boolean getBoolean(JSONObject json, String name) {
        if (exists(json, name)) {
            try {
                return json.getBoolean(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * True even when the key maps to JSON null.
     */
    public static boolean exists(JSONObject json, String name) {
        return json.has(name);
    }

    /**
     * A null or empty array gives null rather than an empty list; elements that throw on get are
     * skipped.
     */
    public static ArrayList jsonArrayToList(JSONArray array) {
        if (array != null && array.length() > 0) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                try {
                    arrayList.add(array.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return arrayList;
        }

        return null;
    }
}
