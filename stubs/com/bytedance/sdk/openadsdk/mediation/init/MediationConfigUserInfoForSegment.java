// Stand-in for the GroMore SDK's MediationConfigUserInfoForSegment: user id and channel for segments.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfigUserInfoForSegment {
    private String userId;
    private String channel;

    public String getUserId() { return userId; }
    public void setUserId(String v) { userId = v; }
    public String getChannel() { return channel; }
    public void setChannel(String v) { channel = v; }
}
