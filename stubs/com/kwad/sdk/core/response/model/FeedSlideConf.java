// Stand-in for the Kuaishou SDK class FeedSlideConf (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class FeedSlideConf extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int maxRange;
    public int minRange;
}
