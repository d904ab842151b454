package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) { this.code = code; this.msg = msg; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
