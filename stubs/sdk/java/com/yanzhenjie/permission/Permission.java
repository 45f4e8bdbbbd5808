/*
 * Stand-in for the AndPermission library, which can't be had here: the permission groups.
 */
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {
    public static final class Group {
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    }
}
