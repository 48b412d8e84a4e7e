/*
 * Forwards each ValueAnimator frame to one of three targets, chosen by the mode given at
 * construction. Mode 0 applies the animated integer as camera zoom on a ScanCameraController. Mode
 * 1 redraws a QMUILoadingView. Any other mode casts the target to SmartRefreshLayout. The target
 * is held as a View and cast on every frame, so a mode that does not match the target's real type
 * fails with ClassCastException.
 */
package app.camera;

import android.animation.ValueAnimator;
import android.hardware.Camera;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Picks the branch in onAnimationUpdate; ZoomAnimationStarter passes 0 together with a
     * ScanCameraController.
     */
    public final int mode;
    public final View target;

    public AnimatorUpdateHandler(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                ScanCameraController scanCameraController = (ScanCameraController) this.target;
                CameraPreviewView cameraPreviewView = scanCameraController.preview;
                // A frame is skipped when the preview is missing or stopped, so zoom is only
                // written while the camera is previewing. The animator keeps running, and later
                // frames are checked again.
                if (cameraPreviewView == null || !cameraPreviewView.isPreviewing()) {
                    return;
                }
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // The current parameters are read back first so that setting them again changes
                // only the zoom. A 10-to-20 animation therefore writes each intermediate zoom in
                // turn.
                Camera.Parameters parameters = scanCameraController.camera.getParameters();
                parameters.setZoom(intValue);
                scanCameraController.camera.setParameters(parameters);
                return;
            case 1:
                QMUILoadingView qMUILoadingView = (QMUILoadingView) this.target;
                // Redraws so the loading view shows the next frame; QMUI keeps the animated value
                // itself (a private field that only its own animator sets).
                qMUILoadingView.invalidate();
                return;
            default:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                smartRefreshLayout.getClass();
                ((Integer) valueAnimator.getAnimatedValue()).intValue();
                throw null;
        }
    }
}
