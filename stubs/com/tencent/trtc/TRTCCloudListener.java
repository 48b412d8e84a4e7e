// Stand-in for TRTC's com.tencent.trtc.TRTCCloudListener (LiteAVSDK_TRTC: its native code cannot
// load here): only the callbacks the app overrides, all empty.
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {}

    public void onExitRoom(int reason) {}

    public void onError(int errCode, String errMsg, Bundle extraInfo) {}

    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {}

    public void onUserVideoAvailable(String userId, boolean available) {}

    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {}
}
