// Stand-in for the Kuaishou SDK class PlayablePage (only the members the tree uses).
package com.kwad.components.core.playable;

public class PlayablePage {
    public void addListener(com.kwad.components.ad.reward.handler.PlayableHandler a0) {}
    public void bind(com.kwad.sdk.core.response.model.AdTemplate a0, Object a1, Object a2) {}
    public long getLoadTime() {return 0;}
    public boolean isAvailable() {return false;}
    public void load() {}
    public void pause2() {}
    public void play(com.kwad.components.core.playable.PlayableSource a0) {}
    public void release() {}
    public void removeListener(com.kwad.components.ad.reward.handler.PlayableHandler a0) {}
    public void setBridgeListener(com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsBridgeListener a0) {}
    public void setPageListener(com.kwad.sdk.core.webview.KsAdWebView.PageListener a0) {}
}
