// Stand-in for the Kuaishou SDK class TkRecordHandler (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma;

public class TkRecordHandler {
    public TkRecordHandler() {}
    public TkRecordHandler(com.kwad.components.core.webview.tachikoma.TkRecordHandler.Listener a0) {}
    public void onTrigger() {}
    public static class Listener {
        public void onTrigger() {}
    }
}
