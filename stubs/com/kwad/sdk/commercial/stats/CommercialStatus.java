// Stand-in for the Kuaishou SDK class CommercialStatus (only the members the tree uses).
package com.kwad.sdk.commercial.stats;

public class CommercialStatus extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String checksum;
    public int errorCode;
    public String packageName;
    public int retryCount;
    public String sourceUrl;
    public int status;
    public String url;
}
