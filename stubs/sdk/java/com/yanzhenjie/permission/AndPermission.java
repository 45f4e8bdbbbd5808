/*
 * Stand-in for the AndPermission library, which can't be had here: whether permissions are granted, and a request that reports them granted when they
 * all are and denied (with the missing ones) otherwise; it asks the user nothing.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class AndPermission {

    public static boolean hasPermissions(Context context, String[]... groups) {
        return missing(context, groups).isEmpty();
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    private final Context context;
    private String[][] groups = new String[0][];
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    private AndPermission(Context context) {
        this.context = context;
    }

    public AndPermission runtime() {
        return this;
    }

    public AndPermission permission(String[]... groups) {
        this.groups = groups;
        return this;
    }

    public AndPermission onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public AndPermission onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    /**
     * This stub never shows the system prompt that AndPermission shows for missing permissions, so
     * a permission the user was never asked for goes to onDenied. When nothing is missing,
     * onGranted gets every requested permission in request order, duplicates included.
     */
    public void start() {
        List<String> missing = missing(context, groups);
        if (missing.isEmpty()) {
            if (granted != null) {
                List<String> all = new ArrayList<>();
                for (String[] group : groups) {
                    for (String permission : group) {
                        all.add(permission);
                    }
                }
                granted.onAction(all);
            }
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }

    private static List<String> missing(Context context, String[]... groups) {
        List<String> missing = new ArrayList<>();
        for (String[] group : groups) {
            for (String permission : group) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing;
    }
}
