// Stand-in for the Kuaishou SDK class PlayableJsListener (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class PlayableJsListener {
    public void onJsCall(com.kwad.components.core.webview.jshandler.JsStatusHandler a0, String a1) {}
    public void onStatusQuery(com.kwad.components.core.webview.jshandler.JsStatusHandler a0, String a1) {}
}
