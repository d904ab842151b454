// Stand-in for the Kuaishou SDK class CommercialEvent (only the members the tree uses).
package com.kwad.sdk.commercial.filter;

public class CommercialEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String pageTag;
    public int requestType;
    public int resultCode;
    public String sceneTag;
    public int status;
}
