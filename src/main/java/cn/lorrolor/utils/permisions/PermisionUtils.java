package cn.lorrolor.utils.permisions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Whether the module may keep the chat's files. From Android 10 on it keeps them in the app's own
 * folders, which need no permission; before, storage is asked for when it is not granted.
 */
public class PermisionUtils {
    public static boolean checkStorage(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // This returns false at once. The answer comes later in the activity's
        // onRequestPermissionsResult with request code 200.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        return false;
    }
}
