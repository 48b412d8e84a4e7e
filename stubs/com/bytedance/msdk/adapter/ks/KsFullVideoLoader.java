// Stand-in for the GroMore Kuaishou adapter (com.bytedance.msdk.adapter.ks), which is not served.
package com.bytedance.msdk.adapter.ks;

public class KsFullVideoLoader {
    public String getAdnId() {
        return null;
    }

    public void notifyAdFailed(int code, String message) {
    }

    public Object getGMBridge() {
        return null;
    }
}
