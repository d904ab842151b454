package com.bytedance.sdk.openadsdk.adimpl.bridge.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTPlaceholderAd;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public class AdObjectBridge extends TTPlaceholderAd {
    public AdObjectBridge(Bridge bridge) { super(null); }
}
