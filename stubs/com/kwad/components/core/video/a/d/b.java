// Stand-in for the Kuaishou SDK class b (only the members the tree uses).
package com.kwad.components.core.video.a.d;

public class b extends com.kwad.sdk.core.response.json.BaseJsonModel implements com.kwad.sdk.core.b_2 {
    public long VU;
    public int Zc;
    public String Zu;
    public long Zv;
    public long Zw;
    public long Zx;
    public long creativeId;
    public long llsid;
    public long videoDuration;
    public String videoUrl;
}
