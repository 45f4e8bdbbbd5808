/*
 * Probes whether external storage can be written, whether audio can be recorded and whether the
 * camera opens. It does this by trying each action rather than by querying granted permissions.
 * The storage result is cached in a static flag once a write succeeds. Audio checks go through one
 * shared static detector that is restarted for each request.
 */
package cn.mivatro.welnovik.utils;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PermissionCheckUtils {

    /**
     * Set only after a successful test write; failures are not cached, so a later call probes
     * again.
     */
    private static boolean storeageValid = false;

    /**
     * 判断读写SD卡权限
     */
    public static boolean storageValid() {
        if (storeageValid) {
            return storeageValid;
        }
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        //判断是否有写入外置存储卡的权限，
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/test.txt");
            if (file.exists()) {
                file.delete();
            }
            fileOutputStream = new FileOutputStream(file);
            //这里，调用了一个系统方法来写入数据
            fileOutputStream.write("test".getBytes());
            storeageValid = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Only an exception whose message mentions permission counts as denied; any other
            // failure still reports storage as usable, without setting the cache.
            if (e != null && e.getMessage() != null && e.getMessage().toLowerCase().contains("permission")) {
                return false;
            } else {
                return true;
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
        // Reached when the storage state is anything other than mounted.
        return false;
}


    public static RecordAudioPermissionDetect recordAudioPermissionDetect;

    public static void record(Context context, RecordAudioPermissionDetect.OnPermitRecordListener onPermitRecordListener) {
        if (context == null) {
            return;
        }
        // A single detector is reused: its running check is stopped before the new listener is
        // swapped in, and the context passed here is ignored after the first creation.
        if (recordAudioPermissionDetect != null) {
            recordAudioPermissionDetect.stopCheck();
            recordAudioPermissionDetect.setOnPermitRecordListener(onPermitRecordListener);
            recordAudioPermissionDetect.startCheckRecordPermission();
        } else {
            recordAudioPermissionDetect = new RecordAudioPermissionDetect(context, onPermitRecordListener);
            recordAudioPermissionDetect.startCheckRecordPermission();
        }
    }

    public static boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            // Opening the default camera and writing its own parameters back exercises access; any
            // exception there marks it unusable.
            mCamera = Camera.open();
            Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // The camera is released whenever it opened, and a failing release does not change the
        // result.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }
}
