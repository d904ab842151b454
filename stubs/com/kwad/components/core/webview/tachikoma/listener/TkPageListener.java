// Stand-in for the Kuaishou SDK class TkPageListener (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.listener;

public class TkPageListener {
    public void onStateChanged() {}
}
