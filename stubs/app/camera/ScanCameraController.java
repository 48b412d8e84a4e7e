package app.camera;

import android.animation.ValueAnimator;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Stand-in for BGAQRCode's scanner view base (cn.bingoogolapple.qrcode.core.QRCodeView, not
 * served; the binding's ZXingView extends it): opens the device camera (android.hardware.Camera),
 * takes one preview frame at a time while spotting and decodes it with the real ZXing; a frame
 * without a QR code asks for the next one. The first decoded text goes to the delegate.
 */
public abstract class ScanCameraController extends FrameLayout implements Camera.PreviewCallback {
    public final CameraPreviewView preview;
    public Camera camera;
    public boolean scanning;
    public ScanCallback delegate;
    public DecodeQRCodeTask decodeTask;
    public ValueAnimator animator;
    public long animStartTime;

    public ScanCameraController(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new CameraPreviewView(context);
        addView(preview);
    }

    public void setDelegate(ScanCallback delegate) {
        this.delegate = delegate;
    }

    /** startCamera() then startSpotAndShowRect(). */
    public void start() {
        startCamera();
        startSpot();
    }

    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            preview.camera = camera;
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
            preview.camera = null;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void startSpot() {
        scanning = true;
        startCamera();
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void stop() {
        scanning = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            preview.camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!scanning) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Decodes the frame inside onPreviewFrame itself, whereas BGAQRCode's QRCodeView hands
        // each frame to a ProcessDataTask that decodes it in the background.
        String result = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (result == null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        scanning = false;
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    static String decode(LuminanceSource source) {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
