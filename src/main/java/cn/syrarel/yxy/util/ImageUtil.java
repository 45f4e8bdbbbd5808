/*
 * Bitmap helpers for loading images from URLs, blurring view snapshots, scaling, rounding corners,
 * framing, labelling and sampled decoding, plus fixed query suffixes for image URLs. Every method
 * is static and independent; several paint a shape onto a new ARGB_8888 bitmap and then use SRC_IN
 * to clip a source image to it.
 */
package cn.syrarel.yxy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.syrarel.yxy.view.pop.FastBlur;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * @Descripttion 图片工具类
 */
public class ImageUtil {

    /**
     * Blocks on a network read in the calling thread; a malformed URL or an I/O error is printed
     * and leaves the stream null before createFromStream.
     */
    public static Drawable getImageDrawable(String source) {
        Drawable d;
        InputStream is = null;
        try {
            URL picurl = new URL(source);
            is = (InputStream) picurl.getContent();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        d = Drawable.createFromStream(is, "src");
        return d;
    }

    /**
     * Snapshots the view through its drawing cache, draws it into a bitmap one eighth as wide and
     * high, then blurs that through FastBlur. E.g. an 800x400 view gives a 100x50 overlay, so the
     * blur touches 1/64 of the pixels.
     */
    public static Bitmap blur(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        view.destroyDrawingCache();
        Bitmap bmp = view.getDrawingCache();

        int cropX = (int) (bmp.getWidth() / 8f);
        int cropY = (int) (bmp.getHeight() / 8f);

        Bitmap overlay = Bitmap.createBitmap(cropX, cropY + 0, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas by 1/8 lets the full-size bitmap drawn at 0,0 fill the small overlay;
        // the filter flag smooths the downscale.
        canvas.scale(1 / 8f, 1 / 8f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bmp, 0, 0, paint);

        return FastBlur.doBlur(overlay, (int) 10f, true);
    }

    /**
     * Renders a drawable at its intrinsic size; opaque drawables get RGB_565, which has no alpha
     * channel, and all others get ARGB_8888. createBitmap rejects non-positive sizes, so the
     * drawable needs a positive intrinsic width and height.
     */
    public static Bitmap getImageBitmap(Drawable d) {
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),
                d.getIntrinsicHeight(), d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);

        return bitmap;
    }

    /**
     * Returns a bitmap filled entirely with gray.
     */
    public static Bitmap getOutlineBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1);
        Rect r = new Rect(0, 0, width, height);
        canvas.drawRect(r, paint);
        return bitmap;
    }

    /**
     * Fills the whole bitmap with color, then draws src scaled into the rectangle inset by outline
     * on every side, which leaves a border in that color; with no src the inner area is white.
     * E.g. 100x100 with outline 4 puts the image in 4,4 to 96,96.
     */
    public static Bitmap getOutlineBitmap(int width, int height, int outline, int color, Bitmap src) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        Rect r = new Rect(0, 0, width, height);
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawRect(r, paint);

        r.inset(outline, outline);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        if (src != null) {
            Rect rSrc = new Rect(0, 0, src.getWidth(), src.getHeight());
            canvas.drawBitmap(src, rSrc, r, paint);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawRect(r, paint);
        }

        return bitmap;
    }

    /**
     * Stretches to exactly woNew by hoNew without keeping the aspect ratio: e.g. 200x100 to 50x50
     * uses factors 0.25 and 0.5.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmapOrg, int woNew, int hoNew) {
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();

        float scaleWidth = ((float) woNew) / width;
        float scaleHeight = ((float) hoNew) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix, false);
    }

    /**
     * Uniform scaling; e.g. scale 0.5 turns 200x100 into 100x50.
     */
    public static Bitmap getScaledBitmap(Bitmap orgBitmap, float scale) {
        int width = orgBitmap.getWidth();
        int height = orgBitmap.getHeight();

        Matrix matrixChangeSize = new Matrix();
        matrixChangeSize.postScale(scale, scale);

        return Bitmap.createBitmap(orgBitmap, 0, 0, width, height, matrixChangeSize, false);
    }

    //圆角
    public static Bitmap getRoundedCornerBitmap(Bitmap _bmp) {
        if (_bmp == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(_bmp.getWidth(), _bmp
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, _bmp.getWidth(), _bmp.getHeight());
        final RectF rectF = new RectF(rect);
        // The corner radius is 22.5% of the width, e.g. 22.5 px for a bitmap 100 px wide.
        final float roundPx = _bmp.getWidth() * 0.225f;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN draws the image only where the rounded shape has alpha, so the corners stay
        // transparent; the paint color matters only for its full alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(_bmp, rect, rect, paint);


        return output;
    }

    public static Bitmap getNumberedBitmap(Context context, Bitmap original, int number) {
        Bitmap output = Bitmap.createBitmap(original.getWidth(), original
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, original.getWidth(), original.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = original.getWidth() * 0.225f;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(original, rect, rect, paint);
        // Clearing the transfer mode lets the translucent band blend over the image instead of
        // replacing its pixels.
        paint.setXfermode(null);

        paint.setColor(Color.argb(0x96, 0, 0, 0));

        // Zero or a negative number leaves only the rounded image.
        if (number > 0) {
            Path path = new Path();
            // The band covers the bottom 30% and follows the rounded bottom corners; for a 100x100
            // bitmap it runs from y 70 down, with corner arcs of radius 22.5.
            float labelTop = original.getHeight() * 0.7f;
            path.moveTo(0, labelTop);//left top
            path.lineTo(original.getWidth(), labelTop);//right top
            path.lineTo(original.getWidth(), original.getHeight() - roundPx);//right bottom
            path.arcTo(new RectF(original.getWidth() - roundPx * 2, original.getHeight() - roundPx * 2, original.getWidth(), original.getHeight()), 0, 90);//arc bottom-right
            path.lineTo(roundPx, original.getHeight());//bottom right
            path.arcTo(new RectF(0, original.getHeight() - roundPx * 2, roundPx * 2, original.getHeight()), 90, 90);//arc bottom-left
            path.lineTo(0, original.getHeight() - roundPx);//bottom left
            canvas.drawPath(path, paint);

            String label = String.format("%d more", number);

            paint.setColor(Color.WHITE);
            paint.setTextSize(MetrisUtil.dip2Pixel(context, 8));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.LEFT);

            Rect bounds = new Rect(0, 0, 0, 0);

            paint.getTextBounds(label, 0, label.length(), bounds);

            // Centres the text horizontally; the baseline is the height minus half of (35% of the
            // height minus the text height), e.g. 100 - (35 - 10) / 2 = 87.5 for text 10 px high.
            canvas.drawText(label, (original.getWidth() - bounds.width()) / 2f, original.getHeight() - (original.getHeight() * 0.35f - bounds.height()) / 2f, paint);
        }

        return output;
    }

    /**
     * Reads only the header, so no pixels are allocated; BitmapFactory reports -1 when the bytes
     * cannot be decoded.
     */
    public static int getImageHeightInPixel(Context context, final byte[] bytes) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return options.outHeight;
    }

    /**
     * Picks the largest power-of-two sample size that keeps the decoded height at or above height:
     * for 1000 and 200, halving gives 500 and 250, both at least 200, then 125 stops, so sample
     * size 4 decodes about 250 rows. Null bytes give null.
     */
    public static Bitmap getFitHeightBitmap(final byte[] bytes, final int height) {
        if (bytes == null) {
            return null;
        }
        int heightRatio = 1;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        int targetHeight = height;

        for (int filterHeight = options.outHeight / 2; ; filterHeight /= 2) {
            if (filterHeight < targetHeight) {
                break;
            }
            heightRatio *= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = heightRatio;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o2);
        return bitmap;
    }

    /**
     * Same sampling as the overload above, but height is in dp and is converted to pixels first.
     */
    public static Bitmap getFitHeightBitmap(Context context, final byte[] bytes, final int height) {
        int heightRatio = 1;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        int targetHeight = MetrisUtil.dip2Pixel(context, height);

        for (int filterHeight = options.outHeight / 2; ; filterHeight /= 2) {
            if (filterHeight < targetHeight) {
                break;
            }
            heightRatio *= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = heightRatio;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o2);
        return bitmap;
    }

    /**
     * PNG is lossless, so the quality argument 0 costs no fidelity; the result is null if compress
     * fails or throws.
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream)) {
                bytes = outputStream.toByteArray();
            }
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    //获得本地或网络的Bitmap图片
    public static Bitmap GetLocalOrNetBitmap(String url) {
        // Reads the whole stream into memory before decoding; URL.openStream serves file: URLs as
        // well as network ones. Returns null on an I/O error, and also when the data cannot be
        // decoded.
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // Flushing pushes the last buffered bytes into dataStream before toByteArray reads it.
            out.flush();
            final byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies in 1 KB chunks until the end of the stream, writing only as many bytes as each read
     * returned.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * E.g. 200 and 100 give "?imageView2/0/w/200/h/100/interlace/1".
     */
    public static String getThumb(int width, int height) {
        String crop = String.format("?imageView2/0/w/%d/h/%d/interlace/1", width, height);
        return crop;
    }

    public static String getLim() {
        return "?imageslim/interlace/1";
    }
}
