// Stand-in for the Kuaishou SDK class WebViewLoadMsg (only the members the tree uses).
package com.kwad.sdk.commercial.model;

/**
 * The setters ignore their arguments and return null, leaving every field unset.
 */
public class WebViewLoadMsg extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String costTime;
    public String failReason;
    public String interval;
    public int state;
    public String url;
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setCostTime(String a0) {return null;}
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setFailReason(String a0) {return null;}
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setInterval(String a0) {return null;}
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setState(int a0) {return null;}
    public com.kwad.sdk.commercial.model.WebViewLoadMsg setUrl(String a0) {return null;}
}
