// Stand-in for the Kuaishou SDK class PageExtraInfo (only the members the tree uses).
package com.kwad.components.core.tracking.log;

public class PageExtraInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long duration;
    public long enterTime;
    public long leaveTime;
    public String pageUrl;
    public String referrer;
}
