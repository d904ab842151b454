// Stand-in for the Kuaishou SDK class WebCardGetDataResponse (only the members the tree uses).
package com.kwad.sdk.core.webview.request;

public class WebCardGetDataResponse {
}
