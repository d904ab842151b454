// Stand-in for the Kuaishou SDK class TKDialogCallback (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.callback;

public class TKDialogCallback {
}
