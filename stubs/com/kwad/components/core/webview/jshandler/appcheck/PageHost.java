// Stand-in for the Kuaishou SDK class PageHost (only the members the tree uses).
package com.kwad.components.core.webview.jshandler.appcheck;

public class PageHost {
    public void close() {}
}
