package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface HybridADListener {
    void onError(AdError error);
}
