// Stand-in for TRTC's com.tencent.liteav.device.TXDeviceManager (LiteAVSDK_TRTC: its native code
// cannot load here): the camera it reports is the front one, without auto focus.
package com.tencent.liteav.device;

public class TXDeviceManager {
    /**
     * Always true here, even when startLocalPreview was asked for the back camera.
     */
    public boolean isFrontCamera() {
        return true;
    }

    public boolean isAutoFocusEnabled() {
        return false;
    }
}
