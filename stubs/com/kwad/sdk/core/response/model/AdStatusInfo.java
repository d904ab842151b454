// Stand-in for the Kuaishou SDK class AdStatusInfo (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class AdStatusInfo extends com.kwad.sdk.core.response.model.AdTemplate.AdStatusInfo {
    public long downloadFinishTime;
    public long downloadSize;
    public int downloadStatus;
    public int downloadType;
    public long loadDataTime;
    public boolean loadFromCache;
}
