// Stand-in for the Kuaishou SDK class WebCardClickListener (only the members the tree uses).
package com.kwad.sdk.core.webview.handler.listener;

public class WebCardClickListener {
    public Object getActivity() {return null;}
    public com.kwad.sdk.core.webview.handler.listener.WebCardClickListener.Context getContext() {return null;}
    public void onAdClicked(com.kwad.sdk.core.webview.handler.card.WebCardParams a0) {}
    public static class Context {
    }
}
