/*
 * Starts one zoom animation for a scan step. It animates the camera zoom from a start value up by
 * delta, capped at zoomMax, over 600 ms. AnimatorUpdateHandler applies each frame, and
 * ScanAnimationEndListener acts on scanResult when the animation ends.
 */
package app.camera;

import android.animation.ValueAnimator;

public final class ZoomAnimationStarter implements Runnable {
    public final int delta;
    public final int from;
    public final ScanCameraController owner;
    public final String scanResult;
    public final int zoomMax;
    public ZoomAnimationStarter(ScanCameraController scanCameraController, int from, int delta, int zoomMax, String scanResult) {
        this.owner = scanCameraController;
        this.from = from;
        this.delta = delta;
        this.zoomMax = zoomMax;
        this.scanResult = scanResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The end point is clamped, so from 10 with delta 15 and zoomMax 20 animates 10 to 20. A
        // start already at zoomMax gives a flat range.
        int[] value = new int[]{from, Math.min(from + delta, zoomMax)};
        ScanCameraController owner = this.owner;
        owner.getClass();
        // The new animator replaces owner.animator; the previous one is not cancelled here.
        owner.animator = ValueAnimator.ofInt(value);
        owner.animator.addUpdateListener(new AnimatorUpdateHandler(owner, 0));
        owner.animator.addListener(new ScanAnimationEndListener(owner, scanResult));
        owner.animator.setDuration(600L);
        owner.animator.setRepeatCount(0);
        owner.animator.start();
        // Records the start in wall-clock milliseconds, taken after start() returns.
        owner.animStartTime = System.currentTimeMillis();
    }
}
