/*
 * Turns JSON text into an object of the given class with one shared Gson.
 */
package cn.syrarel.yxy.util;

import com.google.gson.Gson;

/**
 * JSON to objects with Gson.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToBean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
