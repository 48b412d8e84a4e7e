/*
 * Decides what the ScanCameraController does next once a zoom animation ends, using the result
 * string captured when ZoomAnimationStarter built that animation. Nothing happens unless the
 * controller is still scanning.
 */
package app.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.hardware.Camera;
import android.text.TextUtils;

import com.jalmelin.monitor.ui.main.ScanActivity;

public final class ScanAnimationEndListener extends AnimatorListenerAdapter {
    public final ScanCameraController owner;
    public final String scanResult;

    public ScanAnimationEndListener(ScanCameraController scanCameraController, String str) {
        this.owner = scanCameraController;
        this.scanResult = str;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ScanCameraController scanCameraController = this.owner;
        if (scanCameraController.scanning) {
            String str = this.scanResult;
            // An empty or null result means nothing was decoded, so the controller registers
            // itself for one more preview frame and stays in scanning mode. A null camera ends the
            // chain, and errors are only printed.
            if (TextUtils.isEmpty(str)) {
                try {
                    Camera camera = scanCameraController.camera;
                    if (camera != null) {
                        camera.setOneShotPreviewCallback(scanCameraController);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Scanning is cleared before the delegate hears of the result, so a later animation
            // end fails the check above and cannot report again. The delegate is cast to
            // ScanActivity, and any exception from it is printed and swallowed.
            scanCameraController.scanning = false;
            try {
                ScanCallback scanCallback = scanCameraController.delegate;
                if (scanCallback != null) {
                    ((ScanActivity) scanCallback).onScanQRCodeSuccess(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
