/*
 * Keeps one process-wide manager that applies the phone's user locale through LocaleUtils as soon
 * as it is created, and lets callers later switch the locale or wrap a Context with updated
 * resources.
 */
package cn.lorrolor.multilingual;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * 多语言工具类
 */
public class NTMultilingualManger {

    private Context context;
    private static volatile NTMultilingualManger sInst;

    public static NTMultilingualManger getInstance() {
        // Returns null until init has run.
        return sInst;
    }

    /**
     * 多语言管理初始化
     *
     * @param context 应用的全局context
     */
    public static void init(Context context) {
        // Double-checked locking on the volatile field means concurrent init calls create exactly
        // one instance, and later calls keep the first context.
        if (sInst == null) {
            synchronized (NTMultilingualManger.class) {
                if (sInst == null)
                    sInst = new NTMultilingualManger(context);
            }
        }
    }

    public NTMultilingualManger(Context context) {
        this.context = context;
        setLocalLanguage();
    }

    /**
     * 设置本地语言 根据用户手机语言自动转换
     */
    public void setLocalLanguage() {
        Locale locale = LocaleUtils.getUserLocale(context);
        LocaleUtils.updateLocale(context, locale);

    }

    /**
     * 多语言公用方法
     */
    public Context attachBaseContext(Context context) {
        // Only on Android N and above is the context replaced by LocaleUtils.updateResources;
        // older versions and a null context come back unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? (context == null ? context : LocaleUtils.updateResources(context)) : context;
    }

    /**
     * 设置多语言
     */
    public void changeLanguage(Locale locale) {
        LocaleUtils.updateLocale(context, locale);

    }

}
