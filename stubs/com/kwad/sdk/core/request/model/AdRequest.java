// Stand-in for the Kuaishou SDK class AdRequest (only the members the tree uses).
package com.kwad.sdk.core.request.model;

public class AdRequest extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int adStyle;
    public int count;
    public long expireTime;
    public int taskType;
}
