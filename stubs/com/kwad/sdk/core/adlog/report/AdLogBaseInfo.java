// Stand-in for the Kuaishou SDK class AdLogBaseInfo (only the members the tree uses).
package com.kwad.sdk.core.adlog.report;

public class AdLogBaseInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean cached;
    public int code;
    public String message;
    public int retryCount;
    public int source;
    public int stage;
    public int status;
    public long timestamp;
    public int type;
}
