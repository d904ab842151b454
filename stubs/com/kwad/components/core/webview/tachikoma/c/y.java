// Stand-in for the Kuaishou SDK class y (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.c;

public class y extends com.kwad.sdk.core.response.json.BaseJsonModel implements com.kwad.sdk.core.b_2 {
    public String afj;
    public int errorCode;
    public String errorReason;
    public int pj;
}
