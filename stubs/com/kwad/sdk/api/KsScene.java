// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), which is not served.
package com.kwad.sdk.api;

public final class KsScene {
    public final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static final class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
