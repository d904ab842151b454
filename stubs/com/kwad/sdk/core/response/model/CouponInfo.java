// Stand-in for the Kuaishou SDK class CouponInfo (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class CouponInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String displayActionWords;
    public String displayBase;
    public String displayDiscount;
    public String displayName;
    public String displayTitle;
    public String displayType;
    public String displayValue;
    public String endFetchTime;
    public String startFetchTime;
}
