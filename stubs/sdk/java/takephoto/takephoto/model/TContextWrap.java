/*
 * Stand-in for the TakePhoto library (packaged as takephoto.takephoto), which can't be had here:
 * the activity a permission is asked from.
 */
package takephoto.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
