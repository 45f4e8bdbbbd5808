package cn.lorrolor.utils.imageutil;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/** Shows a picture kept for a URL: the kept file when there is one, else the default picture. */
public class ImageShow {
    private static ImageShow instance;

    private ImageShow() {
    }

    /**
     * The context is not kept; one instance serves every caller.
     */
    public static synchronized ImageShow getInstance(Context context) {
        if (instance == null) {
            instance = new ImageShow();
        }
        return instance;
    }

    public void DisplayImage(int type, String path, String url, ImageView view, Object tag, int defaultRes,
                             int failRes, boolean round, Object callback) {
        if (path != null && new File(path).exists()) {
            // An undecodable file makes decodeFile give null, which leaves the view empty.
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            view.setImageResource(defaultRes);
        }
    }
}
