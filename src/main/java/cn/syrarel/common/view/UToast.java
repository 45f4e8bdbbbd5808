/*
 * Shows one centered grey toast at a time on an activity; each call dismisses the previous toast,
 * which is held in a static field, before creating a new one.
 */
package cn.syrarel.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.github.johnpersano.supertoasts.library.Style;
import com.github.johnpersano.supertoasts.library.SuperActivityToast;
import com.github.johnpersano.supertoasts.library.SuperToast;
import com.github.johnpersano.supertoasts.library.utils.PaletteUtils;

public class UToast {
    /**
     * A static reference that keeps the last activity-bound toast between calls, so the next call
     * can dismiss it.
     */
    private static SuperToast superToast;

    public UToast(Context activity) {
    }

    public static SuperToast makeText(Activity activity, int sourceID, int duration) {
        return makeText(activity, activity.getResources().getString(sourceID), duration);
    }

    public static SuperToast makeText(Activity activity, String text, int duration) {
        if (superToast != null) {
            superToast.dismiss();
            superToast = null;
        }
        // Toast.LENGTH_SHORT maps to 2000 ms and any other value, including LENGTH_LONG, maps to
        // 3500 ms. The toast is returned without being shown, so the caller must show it.
        superToast = SuperActivityToast.create(activity, Style.grey())
                .setText(text)
                .setDuration(duration==Toast.LENGTH_SHORT?2000:3500)
                .setFrame(1)
                .setGravity(Gravity.CENTER)
                .setColor(PaletteUtils.getSolidColor("757575"))
                .setAnimations(4);
        return superToast;
    }

}
