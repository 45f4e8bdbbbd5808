package cn.syrarel.yxy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Base64 text to pictures.
 */
public class Base64Util {

    /**
     * The picture in the Base64 text, or null if the bytes are no picture.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Text that is not valid Base64 throws IllegalArgumentException here rather than returning
        // null.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
