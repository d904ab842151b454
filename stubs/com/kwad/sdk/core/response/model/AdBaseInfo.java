// Stand-in for the Kuaishou SDK class AdBaseInfo (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class AdBaseInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adNum;
    public int adStyle;
    public boolean enabled;
    public long posId;
    public int retryCount;
    public long timeout;
}
