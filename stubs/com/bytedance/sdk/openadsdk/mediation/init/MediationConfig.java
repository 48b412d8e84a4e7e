// Stand-in for the GroMore SDK's MediationConfig: holds the builder's values, nothing more.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    public MediationConfigUserInfoForSegment userInfoForSegment;
    public boolean openAdnTest;
    public String publisherDid;
    public boolean https;

    public static final class Builder {
        private final MediationConfig c = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment v) { c.userInfoForSegment = v; return this; }
        public Builder setOpenAdnTest(boolean v) { c.openAdnTest = v; return this; }
        public Builder setPublisherDid(String v) { c.publisherDid = v; return this; }
        public Builder setHttps(boolean v) { c.https = v; return this; }
        public MediationConfig build() { return c; }
    }
}
