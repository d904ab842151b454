// Stand-in for the Kuaishou SDK class FeedErrorInfo (only the members the tree uses).
package com.kwad.components.ad.feed.monitor;

public class FeedErrorInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long errorType;
    public long feedType;
    public long materialType;
    public long width;
}
