// Stand-in for the Kuaishou SDK class OverlayView (only the members the tree uses).
package com.kwad.components.core.overlay;

public class OverlayView extends android.widget.FrameLayout {
    public OverlayView(android.content.Context a0, com.kwad.sdk.core.response.model.AdTemplate a1, com.kwad.components.core.overlay.ActivityOverlay a2) { super(a0); }
}
