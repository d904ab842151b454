// Stand-in for the Kuaishou SDK class CommercialInfo (only the members the tree uses).
package com.kwad.sdk.commercial.action;

public class CommercialInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String checksum;
    public String downloadId;
    public long downloadTime;
    public int errorCode;
    public String errorMessage;
    public long fileSize;
    public int retryCount;
    public String sourceUrl;
    public long startTime;
    public int status;
    public String url;
}
