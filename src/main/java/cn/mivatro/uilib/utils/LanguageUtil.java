/*
 * Keeps the app's chosen language code in the ACacheUtils cache and turns codes into Locales
 * applied to a context's resources. setCurLanguage stores a code; the readers fall back to the
 * device's default locale when nothing is stored. changeAppLanguage changes the existing Resources
 * in place. On Android 7.0 and later, attachBaseContext instead returns a new context built with
 * the locale. Codes are also translated into prefixed language strings.
 */
package cn.mivatro.uilib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * 多语言适配
 */
public class LanguageUtil {

    /**
     * 语言类别 短代码
     */
    public static final String CN = "cn";
    public static final String EN = "en";
    public static final String IN = "in";
    public static final String HK = "hk";
    public static final String TW = "tw";
    public static final String ES = "es";
    /**
     * Cache key shared by setCurLanguage, getUserSelectLanguage and getSavedLanguage.
     */
    public static String SELECTED_LANGUAGE_KEY = "yxy_selected_language";
    private static final String TAG = "LanguageUtil";

    /**
     * 切换系统语言
     *
     * @param context
     */
    public static void changeAppLanguage(Context context, String language) {
        // A null or empty code leaves the current configuration untouched.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getLocaleByLanguage(language) : null);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 获取语言
     *
     * @param language
     * @return
     */
    private static Locale getLocaleByLanguage(String language) {
        // Any code other than en, in or es, including cn, hk and tw, resolves to simplified
        // Chinese.
        Locale locale = Locale.SIMPLIFIED_CHINESE;
        if (language.equals(EN)) {
            locale = Locale.US;
        } else if (language.equals(IN)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The code itself is used as the language tag.
                locale = Locale.forLanguageTag(language);
            } else {
                locale = Locale.getDefault();
            }
        } else if (language.equals(ES)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                locale = Locale.forLanguageTag(language);
            } else {
                locale = Locale.getDefault();
            }
        }

        Log.d(TAG, "getLocaleByLanguage: " + locale.getDisplayName());
        return locale;
    }


    /**
     * 适配7.0 以上语言
     *
     * @param baseContext
     * @param language
     * @return
     */
    public static Context attachBaseContext(Context baseContext, String language) {
        Log.d(TAG, "attachBaseContext: " + Build.VERSION.SDK_INT);
        // Below 7.0 the context is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(baseContext, language);
        }
        return baseContext;
    }

    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();

        Locale locale = getLocaleByLanguage(language);

        Configuration configuration = resources.getConfiguration();
        // Both the primary locale and a one-entry locale list are set. The configuration belongs
        // to the current resources and is changed before the new context is created from it.
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }


    public static boolean isChinese(Context context) {

        String i = "";
        i = getSavedLanguage(context);
        // With no stored choice, the full default locale string decides, for example zh_CN
        // lowercased to zh_cn. A stored choice containing cn counts as Chinese.
        if (getUserSelectLanguage(context) == null) {
            return Locale.getDefault().toString().toLowerCase().contains("zh_cn");
        }
        if (i.isEmpty() == true) {
            Locale locale = Locale.getDefault();
            String language1 = locale.getLanguage().toLowerCase();
            return language1.contains("zh_cn");
        } else if (i.contains("cn")) {
            return true;
        } else if (i.contains("zh_cn")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks run in order and the first substring match wins, so "en" gives language-en. A code
     * matching none of them, such as "hk", returns the plain "cn".
     */
    public static String getH5LanguageWithLanguage(String language) {
        String result = "cn";
        if (language.contains("cn")) {
            result = "language-zh";
        } else if (language.contains("in")) {
            result = "language-id";
        } else if (language.contains("en")) {
            result = "language-en";
        } else if (language.contains("th")) {
            result = "language-th";
        } else if (language.contains("tw")) {
            result = "language-tw";
        } else if (language.contains("es")) {
            result = "language-es";
        }
        return result;
    }

    public static String getUserSelectLanguage(Context context) {
        ACacheUtils aCache = ACacheUtils.get(context);
        return aCache.getAsString(LanguageUtil.SELECTED_LANGUAGE_KEY);
    }

    public static String getSavedLanguage(Context context) {
        ACacheUtils aCache = ACacheUtils.get(context);
        String sacheLanguage = aCache.getAsString(LanguageUtil.SELECTED_LANGUAGE_KEY);
        // A stored value wins. Otherwise the default locale's lowercase language, such as "en" or
        // "zh", is returned.
        if (sacheLanguage != null) {
            return sacheLanguage;
        }
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        return language.toLowerCase();
    }


    public static void setCurLanguage(Context context, String language) {
        ACacheUtils aCache = ACacheUtils.get(context);
        aCache.put(LanguageUtil.SELECTED_LANGUAGE_KEY, language);
    }
}
