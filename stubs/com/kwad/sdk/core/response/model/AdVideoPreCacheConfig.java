// Stand-in for the Kuaishou SDK class AdVideoPreCacheConfig (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class AdVideoPreCacheConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
