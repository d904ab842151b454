// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.components.core.video.a.d;

public class a_2 extends com.kwad.sdk.core.response.json.BaseJsonModel implements com.kwad.sdk.core.b_2 {
    public long VU;
    public String Zu;
    public int code;
    public long creativeId;
    public long llsid;
    public String msg;
    public String videoUrl;
}
