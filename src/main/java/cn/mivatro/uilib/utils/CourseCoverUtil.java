/*
 * Loads a course cover image from a URL into an ImageView with Glide. The given drawable is shown
 * while the image loads and again if loading fails.
 */
package cn.mivatro.uilib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * @desc 课程封面
 */

public class CourseCoverUtil {

    /**
     * 加载课程封面
     *
     * @param context
     * @param url
     * @param img
     */
    public static void loadCover(Context context, String url, ImageView img, int defaultCover) {

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        // defaultCover must be a drawable resource id.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defaultCover)
                .error(defaultCover).fitCenter();
        // The image is center-cropped to the view, then given 4 dp rounded corners, converted to
        // pixels for the screen density.
        Glide.with(context).load(url).
                apply(requestOptions.transforms(new CenterCrop(), new RoundedCorners(DipPxUtils.dip2px(context, 4)))).into(img);

    }
}
