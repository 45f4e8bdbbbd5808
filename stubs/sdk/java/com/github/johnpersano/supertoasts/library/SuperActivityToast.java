// Stand-in for the SuperToasts library, which can't be had here: a toast made for an activity.
package com.github.johnpersano.supertoasts.library;

import android.content.Context;

public class SuperActivityToast extends SuperToast {

    private SuperActivityToast(Context context) {
        super(context);
    }

    /**
     * The style is ignored here, unlike the library, which applies it.
     */
    public static SuperActivityToast create(Context context, Style style) {
        return new SuperActivityToast(context);
    }
}
