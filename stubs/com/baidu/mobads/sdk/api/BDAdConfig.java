package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class BDAdConfig {
    private final BDAdInitListener listener;

    private BDAdConfig(BDAdInitListener listener) { this.listener = listener; }

    public interface BDAdInitListener {
        void success();
        void fail();
    }

    public void init() { if (listener != null) listener.success(); }

    public static class Builder {
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) { return this; }
        public Builder putExtraParam(String key, String value) { return this; }
        public Builder setDialogParams(BDDialogParams params) { return this; }
        public Builder setBDAdInitListener(BDAdInitListener listener) { this.listener = listener; return this; }
        public BDAdConfig build(Context context) { return new BDAdConfig(listener); }
    }
}
