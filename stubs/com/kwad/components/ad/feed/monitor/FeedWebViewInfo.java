// Stand-in for the Kuaishou SDK class FeedWebViewInfo (only the members the tree uses).
package com.kwad.components.ad.feed.monitor;

public class FeedWebViewInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long durationMs;
    public String event;
    public String sceneId;
    public int timeType;
    public String url;
}
