// Stand-in for the Kuaishou SDK class PlayableJsListener (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class PlayableJsListener {
}
