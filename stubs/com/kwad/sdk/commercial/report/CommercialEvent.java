// Stand-in for the Kuaishou SDK class CommercialEvent (only the members the tree uses).
package com.kwad.sdk.commercial.report;

public class CommercialEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int errorCode;
    public String errorMsg;
    public String extraInfo;
    public int status;
    public String url;
}
