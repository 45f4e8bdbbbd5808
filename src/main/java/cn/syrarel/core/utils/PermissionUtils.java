/*
 * Checks device capabilities and permissions: microphone recording through a shared detector,
 * camera use by actually opening it, the app's notification importance, and runtime permission
 * grants.
 */
package cn.syrarel.core.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import cn.syrarel.common.utils.RecordAudioPermissionDetect;

public class PermissionUtils {

  /**
   * Shared by every record call; it is built with the first non-null context passed in and reused
   * afterwards.
   */
  public static RecordAudioPermissionDetect recordAudioPermissionDetect;

  public static void record(Context context, RecordAudioPermissionDetect.OnPermitRecordListener listener) {
    if (context == null) return;

    if (recordAudioPermissionDetect != null) {
      // Any running check is stopped before the listener is swapped, so the new listener gets the
      // result of a fresh check.
      recordAudioPermissionDetect.stopCheck();
      recordAudioPermissionDetect.setOnPermitRecordListener(listener);
      recordAudioPermissionDetect.startCheckRecordPermission();
    } else {
      recordAudioPermissionDetect = new RecordAudioPermissionDetect(context, listener);
      recordAudioPermissionDetect.startCheckRecordPermission();
    }

  }

  /**
   * Determine whether the camera is available
   */
  public static boolean cameraIsCanUse() {
    boolean isCanUse = true;
    Camera mCamera = null;
    try {
      // Camera.open() returns null when there is no back-facing camera, so getParameters then
      // throws and the result becomes false; a camera held by another client also makes open
      // throw.
      mCamera = Camera.open();
      Camera.Parameters mParameters = mCamera.getParameters();
      mCamera.setParameters(mParameters);
    } catch (Exception e) {
      isCanUse = false;
    }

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

  /**
   *
   * Get whether to notify permissions
   */
  public static boolean isNotificationEnabled(Context context) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
      if (notificationManager != null) {
        // IMPORTANCE_NONE means the user blocked the app's notifications; below Android O, or
        // without a manager, the method reports true.
        int importance = notificationManager.getImportance();
        return importance != NotificationManager.IMPORTANCE_NONE;
      }
    }

    return true;
  }

  /**
   * Is there permission
   * @param context Current activity well
   * @param permString  Permission strings, such as Manifest.permission.RECORD_AUDIO
   * @return true or false
   */
  public static boolean hasPermission(Context context, String permString) {

    boolean hasPermission = (ActivityCompat.checkSelfPermission(context, permString) == PackageManager.PERMISSION_GRANTED);

    return hasPermission;
  }

}
