// Stand-in for the Kuaishou SDK class AdShowListener (only the members the tree uses): told when a shown ad is hidden.
package com.kwad.components.core.overlay.dialog;

public class AdShowListener extends com.kwad.components.core.overlay.OverlayListener {
    public void onHidden() {}
    @Override
    public void onDismiss() {onHidden();}
}
