// Stand-in for the Kuaishou SDK class TkEventHub (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.event;

public class TkEventHub {
    public static com.kwad.components.core.webview.tachikoma.event.TkEventHub.Instance getInstance() {return null;}
    public static class Instance {
        public void notifyEvent(int a0) {}
    }
}
