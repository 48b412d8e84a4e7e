package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BGAQRCode's scanner view base (cn.bingoogolapple.qrcode, not served here): a plain
 * FrameLayout with the public calls of the real one. There is no camera, so nothing is scanned and
 * the delegate is never called.
 */
public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {}

    public void startSpot() {}

    public void startSpotAndShowRect() {}

    public void stopCamera() {}

    public void closeFlashlight() {}

    public void decodeQRCode(String picturePath) {}

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
