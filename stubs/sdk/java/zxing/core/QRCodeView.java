/*
 * Stand-in for the BGAQRCode scanner library (packaged as zxing.core / zxing.zxing), which can't be
 * had here: there is no camera, so a frame is handed in with decodeQRCode(Bitmap); while spotting
 * is on, a QR code found in it is decoded with ZXing and passed to the Delegate.
 */
package zxing.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** The frame drawn over the preview; it carries the tip text. */
    public static class ScanBoxView {
        private String tipText;

        public String getTipText() {
            return tipText;
        }

        public void setTipText(String tipText) {
            this.tipText = tipText;
        }
    }

    protected Delegate mDelegate;
    protected Camera mCamera;
    private boolean mPreviewing;
    private boolean mSpotting;
    private final ScanBoxView mScanBoxView = new ScanBoxView();

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /**
     * Always null here, since no camera is opened; the library returns the camera that startCamera
     * opened.
     */
    public Camera getCamera() {
        return mCamera;
    }

    /** No camera here: the preview is only marked as open. */
    public void startCamera() {
        mPreviewing = true;
    }

    public void stopCamera() {
        stopSpot();
        mPreviewing = false;
    }

    public void startSpot() {
        mSpotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** One preview frame: decoded only while the camera is open and spotting is on. */
    public void decodeQRCode(Bitmap frame) {
        if (!mPreviewing || !mSpotting || mDelegate == null) {
            return;
        }
        String result = processBitmapData(frame);
        if (result != null) {
            mSpotting = false;
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    protected abstract String processBitmapData(Bitmap bitmap);
}
