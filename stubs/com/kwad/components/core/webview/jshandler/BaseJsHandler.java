// Stand-in for the Kuaishou SDK class BaseJsHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class BaseJsHandler {
    public String getKey() {return null;}
    public String handle(String a0) {return null;}
}
