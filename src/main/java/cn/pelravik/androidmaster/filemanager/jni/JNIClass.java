/*
 * Loads the native scan_file library once, when the class is first initialized. It then hands out
 * one lazily created shared instance whose native method returns FileItemMethod entries for a root
 * path, an extension list and a current path.
 */
package cn.pelravik.androidmaster.filemanager.jni;

import cn.pelravik.androidmaster.filemanager.methods.FileItemMethod;

/**
 * 这里的代码，一定要和jni中的代码保持一致，否则就会出现各种UnSatisfiedLinkError（，，，＞△＜，，，）
 */
public class JNIClass {
    static {
        try {
            //引入动态库
            System.loadLibrary("scan_file");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static JNIClass jniThis;

    public static JNIClass getInstance() {
        if (jniThis == null) {
            jniThis = new JNIClass();
        }
        return jniThis;
    }

    //声明一个native方法
    public native FileItemMethod[] categoryFromJNI(String rootPath, String[] extname,String currentPath);
}
