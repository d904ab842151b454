package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu mobads SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class BDDialogParams {
    public static class Builder {
        public Builder setDlDialogType(int type) { return this; }
        public Builder setDlDialogAnimStyle(int style) { return this; }
        public BDDialogParams build() { return new BDDialogParams(); }
    }
}
