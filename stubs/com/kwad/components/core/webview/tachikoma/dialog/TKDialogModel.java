// Stand-in for the Kuaishou SDK class TKDialogModel (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.dialog;

public class TKDialogModel {
    public long playedDuration;
}
