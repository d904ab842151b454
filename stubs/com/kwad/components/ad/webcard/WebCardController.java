// Stand-in for the Kuaishou SDK class WebCardController (only the members the tree uses).
package com.kwad.components.ad.webcard;

public class WebCardController {
    public static class CallerContext {
        public boolean middleEndCardLoaded;
    }
    public static class LoadListener {
        public com.kwad.components.ad.webcard.WebCardController.CallerContext callerContext;
        public int compareTo(Object a0) {return 0;}
        public void onAdSelected(com.kwad.sdk.core.response.model.AdTemplate a0) {}
        public void onPlayEnd() {}
        public void onWebCardReady() {}
    }
}
