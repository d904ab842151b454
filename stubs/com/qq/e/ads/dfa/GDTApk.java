package com.qq.e.ads.dfa;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class GDTApk {
}
