package com.qq.e.ads.cfg;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class VideoOption {
    public enum AutoPlayPolicy { WIFI, ALWAYS, NEVER }

    public static class Builder {
        public Builder setAutoPlayMuted(boolean v) { return this; }
        public Builder setAutoPlayPolicy(AutoPlayPolicy v) { return this; }
        public Builder setAutoPlayPolicy(int v) { return this; }
        public Builder setDetailPageMuted(boolean v) { return this; }
        public Builder setEnableDetailPage(boolean v) { return this; }
        public Builder setNeedCoverImage(boolean v) { return this; }
        public Builder setNeedProgressBar(boolean v) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
