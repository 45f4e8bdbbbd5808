/*
 * Checks the RECORD_AUDIO permission and reports the result to a listener, and can show a dialog
 * that sends the user to the app's page in system settings. startCheckRecordPermission checks
 * synchronously and calls the listener before it returns, unless the checking flag has been
 * cleared. The listener can be replaced at any time with setOnPermitRecordListener.
 */
package cn.syrarel.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Finds out whether the app may record audio and tells its listener; explains a missing
 * permission with a dialog that leads to the app's settings.
 */
public class RecordAudioPermissionDetect {

    public interface OnPermitRecordListener {
        void isPermit(boolean permit);
    }

    private final Context context;
    private OnPermitRecordListener listener;
    /**
     * Set for the duration of startCheckRecordPermission; stopCheck clears it.
     */
    private boolean checking;

    public RecordAudioPermissionDetect(Context context, OnPermitRecordListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setOnPermitRecordListener(OnPermitRecordListener listener) {
        this.listener = listener;
    }

    public void startCheckRecordPermission() {
        checking = true;
        // checkSelfPermission only reads the current grant and never prompts the user, so a
        // missing permission simply yields false.
        boolean permit = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        // The listener gets the result only while checking is still set and a listener exists. The
        // flag is cleared afterwards either way.
        if (checking && listener != null) {
            listener.isPermit(permit);
        }
        checking = false;
    }

    public void stopCheck() {
        checking = false;
    }

    /** A dialog with the message and a button that opens the app's settings page. */
    public void showMissingPermissionDialog(final Activity activity, int messageRes) {
        // A null or finishing activity gets no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package:" URI with the app's package name opens that app's details page
                    // in system settings, where the user can grant the permission. Cancel only
                    // dismisses the dialog.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                })
                .show();
    }
}
