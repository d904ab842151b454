// Stand-in for the Kuaishou SDK class AdBid (only the members the tree uses).
package com.kwad.components.ad.adbit;

public class AdBid extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int bidEcpm;
    public long creativeId;
    public long ecpm;
    public String materialId;
    public String winNoticeUrl;
}
