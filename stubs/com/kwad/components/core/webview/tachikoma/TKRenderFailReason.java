// Stand-in for the Kuaishou SDK class TKRenderFailReason (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
}
