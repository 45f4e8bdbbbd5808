// Stand-in for the SuperToasts library, which can't be had here: colours by hex name.
package com.github.johnpersano.supertoasts.library.utils;

import android.graphics.Color;

public class PaletteUtils {

    /** "757575" gives the opaque colour #FF757575. */
    public static int getSolidColor(String hex) {
        return Color.parseColor("#" + hex);
    }
}
