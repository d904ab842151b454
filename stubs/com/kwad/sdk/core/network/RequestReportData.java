// Stand-in for the Kuaishou SDK class RequestReportData (only the members the tree uses).
package com.kwad.sdk.core.network;

public class RequestReportData extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int code;
    public String errorMsg;
    public Object failed;
    public String host;
    public int httpCode;
    public String text;
    public Object traceId;
    public String url;
}
