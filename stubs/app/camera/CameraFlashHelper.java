package app.camera;

import android.hardware.Camera;

/**
 * Stand-in for BGAQRCode's CameraConfigurationManager (not served): switches the camera's torch
 * through its parameters.
 */
public class CameraFlashHelper {
    public static void setTorch(boolean on, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
