// Stand-in for the Kuaishou SDK's SdkConfig: only the members the tree uses.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    KsInitCallback initCallback;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder setInitCallback(KsInitCallback callback) { config.initCallback = callback; return this; }

        public SdkConfig build() { return config; }
    }
}
