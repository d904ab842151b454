// Stand-in for the Kuaishou SDK class WebCardRegisterLiveShopListener (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener {
    public static class AdLiveItemShopInfo extends com.kwad.sdk.core.response.json.BaseJsonModel implements com.kwad.sdk.core.b_2 {
        public String price;
        public int status;
        public String title;
        public String url;
    }
}
