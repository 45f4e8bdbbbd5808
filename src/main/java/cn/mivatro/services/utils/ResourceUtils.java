/*
 * Looks up a string resource and returns an empty string when the context is null.
 */
package cn.mivatro.services.utils;

import android.content.Context;

public class ResourceUtils {

	public static String getString(Context c, int resID){
		if(c == null){
			return "";
		}
		return c.getString(resID);
	}
	
}
