package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class CPUAdRequest {
    public static class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) { return this; }
        public Builder setCustomUserId(String id) { return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }
        public Builder setSubChannelId(String id) { return this; }
        public Builder setListScene(int scene) { return this; }
        public Builder setKeyWords(String words) { return this; }
        public Builder addExtra(String key, String value) { return this; }
        public CPUAdRequest build() { return new CPUAdRequest(); }
    }
}
