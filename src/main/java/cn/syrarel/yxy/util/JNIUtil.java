/*
 * Supplies the fixed base URL that HeadImageUtil puts in front of uploaded keys.
 */
package cn.syrarel.yxy.util;

public class JNIUtil {
    public static String getQiNiuDomain() {
        return "https://media.example/";
    }
}
