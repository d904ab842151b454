// Stand-in for the Kuaishou SDK class ABParams (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class ABParams extends com.kwad.sdk.core.response.json.BaseJsonModel implements com.kwad.sdk.core.b_2 {
    public String drawActionBarTimes;
    public int playableStyle;
    public int showVideoAtH5;
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
}
