package cn.syrarel.yxy.view.pop;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap: a box blur of the given radius, run twice (across the rows, then down the
 * columns) over the ARGB pixels.
 */
public class FastBlur {

    /**
     * @param sentBitmap        the picture to blur
     * @param radius            blur radius in pixels; below 1 nothing is blurred and null is returned
     * @param canReuseInBitmap  true to blur the given bitmap itself, false to blur a copy of it
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            return null;
        }
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two int arrays of w*h: a 1000x1000 bitmap takes about 8 MB for them.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Rows first: step 1 within a row, w to the next row. The second pass swaps these to walk
        // down columns and writes back into pix.
        blurPass(pix, tmp, w, h, radius, 1, w);
        blurPass(tmp, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours along one direction. lines are walked by lineStep,
     * the pixels of one line by step.
     */
    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only the pixels inside. With
                // radius 2, pixel 0 averages 3 pixels.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // >>> so the alpha byte is not sign-extended.
                    a += (p >>> 24) & 0xff;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division rounds each channel down.
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
