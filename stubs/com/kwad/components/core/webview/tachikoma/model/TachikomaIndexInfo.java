// Stand-in for the Kuaishou SDK class TachikomaIndexInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaIndexInfo {
    public Object index;
}
