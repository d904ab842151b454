// Stand-in for the Kuaishou SDK class WebCardRequester (only the members the tree uses).
package com.kwad.sdk.core.webview.request;

public class WebCardRequester {
    public void onError(int a0, String a1) {}
    public void onSuccess(com.kwad.sdk.core.webview.request.WebCardGetDataResponse a0) {}
    public void request(Object a0, com.kwad.sdk.core.webview.request.WebCardRequester.RequestListener a1) {}
    public static class RequestListener {
        public void onError(int a0, String a1) {}
        public void onSuccess(com.kwad.sdk.core.webview.request.WebCardGetDataResponse a0) {}
    }
}
