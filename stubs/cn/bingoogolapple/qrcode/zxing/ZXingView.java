package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import app.camera.ScanCameraController;

/**
 * Stand-in for BGAQRCode's ZXing scanner view (not served); the camera and the decoding are in
 * app.camera.ScanCameraController, the library's QRCodeView under the tree's name.
 */
public class ZXingView extends ScanCameraController {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
