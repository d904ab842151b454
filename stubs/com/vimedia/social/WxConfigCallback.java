package com.vimedia.social;

/** Stand-in for the vimedia game SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface WxConfigCallback {
}
