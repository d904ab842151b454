// Stand-in for the Kuaishou SDK class TkViewController (only the members the tree uses).
package com.kwad.components.ad.reward.tkview.base;

public class TkViewController {
    public com.kwad.components.ad.reward.handler.TemplateListHandler getTemplateListHandler() {return null;}
    public com.kwad.sdk.core.webview.WebViewBindings getWebViewBindings() {return null;}
    public com.kwad.components.ad.reward.page.BackPressHandleResult handleBackPress() {return null;}
    public void setTemplateList(java.util.List<com.kwad.sdk.core.response.model.AdTemplate> a0) {}
}
