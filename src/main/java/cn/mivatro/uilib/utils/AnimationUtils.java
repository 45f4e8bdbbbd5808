/*
 * startAnimation sets a view animation on the image that makes one full turn per second about its
 * centre, at constant speed, repeating forever. stopAnimation cancels that animation and detaches
 * it from the image, and clearnAnimation does exactly the same.
 */
package cn.mivatro.uilib.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/** Turns a loading image round and round, and stops it. */
public class AnimationUtils {

    public static void startAnimation(ImageView imageView) {
        // A pivot of 0.5, 0.5 relative to the view is its centre.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotate);
    }

    public static void stopAnimation(ImageView imageView) {
        Animation animation = imageView.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        imageView.clearAnimation();
    }

    public static void clearnAnimation(ImageView imageView) {
        stopAnimation(imageView);
    }
}
