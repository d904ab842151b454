package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;

/** Stand-in helper of the Baidu stand-ins: the bidding members every Baidu ad has. */
public class BiddingAd {
    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(LinkedHashMap<String, Object> params, Object listener) {}
    public void biddingFail(LinkedHashMap<String, Object> params, Object listener) {}
}
