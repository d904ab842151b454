// Stand-in for the Kuaishou SDK class DetailVideoView (only the members the tree uses).
package com.kwad.components.core.video;

public class DetailVideoView {
}
