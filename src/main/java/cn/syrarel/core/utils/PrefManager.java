/*
 * Wraps named SharedPreferences files behind typed put and get calls, with the file name fixed per
 * instance. Every call reopens the file by name in private mode, and every put commits
 * synchronously. Pref holds file names, Key holds key names, AppInfoPrefManager binds to the
 * app-info file with typed accessors, and the static factories build one file per user.
 */
package cn.syrarel.core.utils;

import android.content.Context;

public class PrefManager {

  private String prefName;
  private Context context;
  public final static class Pref {
    public static final String USER_PREF = "pref_user";
    public static final String VIDEOS = "pref_videos";
    public static final String WIFI = "pref_wifi";
    public static final String FEATURES = "features";
    public static final String STUDY_RECORD_PREF = "record";
    public static final String LOGIN = "pref_login";
    public static final String APP_INFO = "pref_app_info";
  }

  public final static class Key {
    public final static String PROFILE_JSON = "profile_json";
    public final static String AUTH_JSON = "auth_json";
    public final static String COURSES_TIMESTAMP = "COURSES_TIMESTAMP";
    /**
     * The %d makes this a format pattern rather than a literal key: String.format with 7 would
     * give 7_recordtimestamp.
     */
    public final static String STUDYRECORD_TIMESTAMP = "%d_recordtimestamp";
    public final static String AppNotificationPushHash = "AppNotificationPushHash";
    public final static String APP_VERSION_CODE = "app_version_code";
    public final static String APP_VERSION_NAME = "app_version_name";
    /**
     * Private, yet reachable from AppInfoPrefManager because both are nested in PrefManager.
     */
    private final static String NOTIFICATION = "notification";
  }

  public static class AppInfoPrefManager extends PrefManager {
    public AppInfoPrefManager(Context context) {
      super(context, Pref.APP_INFO);
    }

    public long getAppVersionCode() {
      // Yields -1 when no version code has been stored yet, since getLong defaults to -1.
      return getLong(Key.APP_VERSION_CODE);
    }

    public void setAppVersionCode(long value) {
      super.put(Key.APP_VERSION_CODE, value);
    }

    public String getAppVersionName() {
      return getString(Key.APP_VERSION_NAME);
    }

    public void setAppVersionName(String value) {
      super.put(Key.APP_VERSION_NAME, value);
    }

    public boolean isNotificationEnabled() {
      // Defaults to false until setNotificationEnabled has stored a value.
      return getBoolean(Key.NOTIFICATION, false);
    }

    public void setNotificationEnabled(boolean value) {
      super.put(Key.NOTIFICATION, value);
    }

    public String getPrevNotificationHashKey() {
      return getString(Key.AppNotificationPushHash);
    }

    public void setPrevNotificationHashKey(String value) {
      super.put(Key.AppNotificationPushHash, value);
    }
  }

  public PrefManager(Context context, String prefName) {
    this.context = context;
    this.prefName = prefName;
  }

  /**
   * commit writes to disk before returning and its boolean result is ignored; a null value removes
   * the key instead of storing it.
   */
  public void put(String key, String value) {
    context.getSharedPreferences(prefName
        , Context.MODE_PRIVATE).edit().putString(key, value).commit();
  }

  public void put(String key, boolean value) {
    context.getSharedPreferences(prefName
        , Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
  }

  public void put(String key, long value) {
    context.getSharedPreferences(prefName
            , Context.MODE_PRIVATE).edit().putLong(key, value).commit();
  }

  public void put(String key, float value) {
    context.getSharedPreferences(prefName
            , Context.MODE_PRIVATE).edit().putFloat(key, value).commit();
  }

  public String getString(String key) {
    return  getString(key, null);
  }

  public String getString(String key, String defaultValue) {
    // A null context skips storage and returns the default.
    if (context != null) {
      return context.getSharedPreferences(prefName
              , Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    return defaultValue;
  }

  public boolean getBoolean(String key, boolean defaultValue) {

    if (context != null) {
      return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    return defaultValue;
  }

  public long getLong(String key) {
    if (context != null) {
      // -1 is the fixed default, so a stored -1 cannot be told apart from a missing key.
      return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getLong(key, -1);
    }
    return -1;
  }

  public float getFloat(String key) {
    return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getFloat(key, -1);
  }

  public float getFloat(String key, float defaultValue) {
    if (null != context) {
      return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    return defaultValue;
  }

  public void clearAuth() {
    // The null literal resolves to the String overload, since the others take primitives, and a
    // null string removes the key, so both entries are deleted.
    put(PrefManager.Key.PROFILE_JSON, null);
    put(PrefManager.Key.AUTH_JSON, null);
  }

  public static PrefManager userPrefManager(Context context, int userID) {
    // Each user gets a separate file, e.g. userID 42 gives pref_user_42.
    return new PrefManager(context,
        String.format("%s_%d", Pref.USER_PREF, userID)
    );
  }

  public static PrefManager userPrefManager(Context context, String userID) {
    return new PrefManager(context,
        String.format("%s_%s", Pref.USER_PREF, userID)
    );
  }
}
