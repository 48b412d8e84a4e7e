package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.View;

/**
 * Stand-in for BGAQRCode's camera preview (cn.bingoogolapple.qrcode.core.CameraPreview, not
 * served): holds the open camera and its flash helper; draws nothing.
 */
public class CameraPreviewView extends View {
    public Camera camera;
    public final CameraFlashHelper flashHelper = new CameraFlashHelper();

    public CameraPreviewView(Context context) {
        super(context);
    }

    public boolean isPreviewing() {
        return camera != null;
    }
}
