// Stand-in for the SuperToasts library, which can't be had here: a toast with text, duration and
// gravity, shown with the platform's Toast (frame, colour and animation are kept but not drawn).
package com.github.johnpersano.supertoasts.library;

import android.content.Context;
import android.widget.Toast;

public class SuperToast {
    private final Context context;
    private String text;
    private int duration = 2000;
    private int gravity = -1;
    private int frame;
    private int color;
    private int animations;
    private Toast toast;

    protected SuperToast(Context context) {
        this.context = context;
    }

    public SuperToast setText(String text) {
        this.text = text;
        return this;
    }

    public SuperToast setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SuperToast setFrame(int frame) {
        this.frame = frame;
        return this;
    }

    public SuperToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SuperToast setColor(int color) {
        this.color = color;
        return this;
    }

    public SuperToast setAnimations(int animations) {
        this.animations = animations;
        return this;
    }

    public void show() {
        // A duration over 2000 ms becomes the long platform toast and any other the short one,
        // unlike the library, which shows it for the time given.
        toast = Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    public void dismiss() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
