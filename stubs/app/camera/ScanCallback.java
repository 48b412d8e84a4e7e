package app.camera;

/**
 * Stand-in for BGAQRCode's QRCodeView.Delegate (not served): the scan result and camera events.
 */
public interface ScanCallback {
    void onScanQRCodeSuccess(String result);

    default void onCameraAmbientBrightnessChanged(boolean isDark) {}

    default void onScanQRCodeOpenCameraError() {}
}
