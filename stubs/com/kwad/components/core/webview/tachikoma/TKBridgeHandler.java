// Stand-in for the Kuaishou SDK class TKBridgeHandler (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma;

public class TKBridgeHandler {
}
