// Stand-in for the Kuaishou SDK class MiddleEndCardController (only the members the tree uses): the web card shown
// in the middle of a reward video; it loads no web page.
package com.kwad.components.ad.reward;

public class MiddleEndCardController {
    public MiddleEndCardController(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> a0, org.json.JSONObject a1,
            com.kwad.components.core.webview.jshandler.AggregationAdHandler.AdSelectListener a2) {}
    public void setShowLandingPage(boolean a0) {}
    public void setWebCardClickListener(com.kwad.sdk.core.webview.handler.listener.WebCardClickListener a0) {}
    public void loadWebCard(android.widget.FrameLayout a0, RewardCallerContext.RootContainer a1, com.kwad.sdk.core.response.model.AdTemplate a2,
            com.kwad.components.core.download.helper.ApkDownloadHelper a3, int a4) {}
    public void setLoadListener(com.kwad.components.ad.webcard.WebCardController.LoadListener a0) {}
    public boolean tryShow() {return false;}
    public void onCardHidden() {}
    public void release() {}
}
