package cn.syrarel.yxy.util;

import android.content.Context;
import android.content.SharedPreferences;

import services.GlobalConfig;

/**
 * The hosts of the backend and the web pages, for the region the user selected (0 mainland China,
 * 1 Asia-Pacific, 2 Latin America, 3 South Africa, 4 Latin America pro; -1 none selected yet,
 * served as mainland). Every host is derived from one base: the system property "yxy.server"
 * (a server base URL such as http://127.0.0.1:40123) when it is set, else the region's domain.
 * {@link #setUserSelectedArea} saves the region and fills the hosts here and in GlobalConfig;
 * at start the app calls it with the saved region, before any service class loads.
 */
public class WebURLConstants {
    public static final String SERVER_PROPERTY = "yxy.server";

    private static final String PREFS = "web_url_constants";
    private static final String KEY_AREA = "user_selected_area";
    private static final String[] AREA_DOMAINS = {
            "cn.yxy.example", "ap.yxy.example", "la.yxy.example", "za.yxy.example", "lapro.yxy.example"};

    public static boolean isCn = true;
    public static String DOMAIN;
    public static String BACKEND_SERVICE_HOST;
    public static String BACKEND_SERVICE_HOST_ACTIVITY;
    public static String BACKEND_SERVICE_HOST_WWW;

    public static String TO_REGISTER_URL;
    public static String FORGET_PWD;
    public static String FEATURE_USE_DESC;
    public static String UPDATE_NOTIFY;
    public static String USER_LOGOUT;
    /** The user's token is appended. */
    public static String JOIN_CLASS;
    /** Placeholders: homework id, class id. */
    public static String HOMEWORK_INFO_TEA;
    /** Placeholders: course id, class id. */
    public static String HOMEWORK_TEST_INFO_STU;

    static {
        // Fills mainland hosts at class load, so the fields are set before setUserSelectedArea is
        // called.
        applyArea(-1);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The selected region, or -1 when none is selected yet. */
    public static int getUserSelectedArea(Context context) {
        return prefs(context).getInt(KEY_AREA, -1);
    }

    /** Saves the region and points every host at it. */
    public static void setUserSelectedArea(Context context, int area) {
        // apply() writes to disk in the background; the hosts switch in memory at once.
        prefs(context).edit().putInt(KEY_AREA, area).apply();
        applyArea(area);
    }

    /** Whether a region other than mainland China is selected. */
    public static boolean isInternational(Context context) {
        // Both -1 (none selected) and 0 count as mainland.
        return getUserSelectedArea(context) > 0;
    }

    private static void applyArea(int area) {
        // Values out of range, including -1, get mainland hosts. The saved value stays as given,
        // so area 7 is "international" while its hosts are mainland.
        int index = area < 0 || area >= AREA_DOMAINS.length ? 0 : area;
        isCn = index == 0;
        // Read on every call. Setting the property before the class loads affects the first hosts;
        // a later change takes effect at the next setUserSelectedArea.
        String server = System.getProperty(SERVER_PROPERTY);
        String host, hostNew, courseHost, umobile, www;
        if (server != null && server.length() > 0) {
            // One server answers everything: every host is its base URL.
            DOMAIN = server.replaceFirst("^[a-z]+://", "");
            host = hostNew = courseHost = umobile = www = server;
            BACKEND_SERVICE_HOST = BACKEND_SERVICE_HOST_ACTIVITY = BACKEND_SERVICE_HOST_WWW = server;
        } else {
            DOMAIN = AREA_DOMAINS[index];
            host = "https://api." + DOMAIN;
            hostNew = "https://apinew." + DOMAIN;
            courseHost = "https://course." + DOMAIN;
            umobile = "https://umobile." + DOMAIN;
            www = "https://www." + DOMAIN;
            BACKEND_SERVICE_HOST = "https://backend." + DOMAIN;
            BACKEND_SERVICE_HOST_ACTIVITY = "https://activity." + DOMAIN;
            BACKEND_SERVICE_HOST_WWW = www;
        }
        // GlobalConfig is overwritten on every region change, not only at start.
        GlobalConfig.host = host;
        GlobalConfig.host_new = hostNew;
        GlobalConfig.course_host = courseHost;

        TO_REGISTER_URL = umobile + "/#/register";
        FORGET_PWD = umobile + "/#/forgetPassword";
        USER_LOGOUT = umobile + "/#/logout";
        JOIN_CLASS = umobile + "/#/joinClass?token=";
        FEATURE_USE_DESC = www + "/help/guide.html";
        UPDATE_NOTIFY = www + "/help/update.html";
        // The %s placeholders are filled with String.format in the order given above.
        HOMEWORK_INFO_TEA = BACKEND_SERVICE_HOST + "/static/activity/index.html#/homework/detail/%s/%s";
        HOMEWORK_TEST_INFO_STU = BACKEND_SERVICE_HOST + "/static/activity/index.html#/homework/test/%s/%s";
    }
}
