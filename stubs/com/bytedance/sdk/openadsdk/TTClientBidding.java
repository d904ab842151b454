package com.bytedance.sdk.openadsdk;

import java.util.Map;

/** Stand-in for the Pangle/CSJ ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface TTClientBidding {
    Map<String, Object> getMediaExtraInfo();
    void win(Double price);
    void loss(Double price, String reason, String bidder);
}
