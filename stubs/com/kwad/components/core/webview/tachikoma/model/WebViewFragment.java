// Stand-in for the Kuaishou SDK class WebViewFragment (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class WebViewFragment extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int value;
}
