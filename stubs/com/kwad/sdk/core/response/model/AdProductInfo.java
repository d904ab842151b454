// Stand-in for the Kuaishou SDK class AdProductInfo (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class AdProductInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public String icon;
    public String name;
    public String originPrice;
    public String price;
    public String rating;
    public com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo seckillInfo;
    public String volume;
    public static class CouponList {
        public void add(com.kwad.sdk.core.response.model.CouponInfo a0) {}
        public com.kwad.sdk.core.response.model.AdProductInfo.Get get(int a0) {return null;}
        public int size() {return 0;}
    }
    public static class Get {
    }
    public static class SpikeInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long endTime;
        public int originalStock;
        public int soldStock;
    }
}
