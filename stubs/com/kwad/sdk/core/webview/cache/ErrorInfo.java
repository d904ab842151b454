// Stand-in for the Kuaishou SDK class ErrorInfo (only the members the tree uses).
package com.kwad.sdk.core.webview.cache;

public class ErrorInfo {
    public String msg;
}
