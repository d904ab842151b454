// Stand-in for the Pangle/ByteDance content (DP) SDK (com.bytedance.sdk.dp, not on Maven Central): the start-up config.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    public static final class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
