// Stand-in for the Kuaishou SDK class BlockErrorInfo (only the members the tree uses).
package com.kwad.sdk.crash.online.monitor.block;

public class BlockErrorInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String errorMsg;
    public String errorType;
    public boolean fatal;
    public boolean recovered;
}
