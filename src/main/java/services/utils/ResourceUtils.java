/*
 * Looks up a string resource through the given Context and returns "" instead of failing when that
 * Context is null.
 */
package services.utils;

import android.content.Context;

/**
 * 功能：用于activity或fragment以外的资源获取
 */
public class ResourceUtils {

    public static String getString(Context mContext,int resId){
        if (mContext==null){
            return "";
        }
        return  mContext.getString(resId);
    }


}
