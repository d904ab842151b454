/*
 * Only the code ID and ad count survive build; every other Builder setter drops its value, while
 * the real AdSlot keeps them for the request.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class AdSlot {
    private final String codeId;
    private final int adCount;

    private AdSlot(Builder b) { codeId = b.codeId; adCount = b.adCount; }
    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }

    public static class Builder {
        private String codeId;
        private int adCount = 1;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setAdCount(int adCount) { this.adCount = adCount; return this; }
        public Builder setSupportDeepLink(boolean v) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setPrimeRit(String rit) { return this; }
        public Builder setAdloadSeq(int seq) { return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
