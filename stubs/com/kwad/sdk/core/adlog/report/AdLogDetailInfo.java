// Stand-in for the Kuaishou SDK class AdLogDetailInfo (only the members the tree uses).
package com.kwad.sdk.core.adlog.report;

public class AdLogDetailInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int code;
    public int maxRetryCount;
    public String message;
    public int retryCount;
    public int status;
}
