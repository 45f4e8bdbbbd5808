/*
 * Stand-in for the BGAQRCode scanner library's ZXing view, which can't be had here: it decodes the
 * frames handed to QRCodeView.decodeQRCode with ZXing.
 */
package zxing.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import zxing.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        return CodeUtils.decode(bitmap);
    }
}
