/*
 * Collects the requested permissions that are not granted yet, without duplicates, and asks for
 * them in one request with code 100; the count returned equals the number asked for.
 */
package cn.lorrolor.chatoperator.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks for the permissions not granted yet: 0 all granted, else how many were asked for. */
public class PermissionUtil {
    public static int checkPermission(Activity activity, String[] permissions) {
        java.util.List<String> missing = new java.util.ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The activity's onRequestPermissionsResult sees request code 100.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        }
        return missing.size();
    }
}
