// Stand-in for the Kuaishou SDK class VideoJsHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class VideoJsHandler {
    public void onPlayEnd(com.kwad.components.core.webview.tachikoma.model.ResultStatus a0) {}
    public void onPlayError(com.kwad.components.core.webview.tachikoma.model.ResultStatus a0) {}
    public void onPlayProgress(com.kwad.components.core.webview.tachikoma.model.ResultStatus a0) {}
    public void onPlayStart(com.kwad.components.core.webview.tachikoma.model.ResultStatus a0) {}
    public void onVideoSkip(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo4 a0) {}
}
