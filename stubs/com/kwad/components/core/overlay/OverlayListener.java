// Stand-in for the Kuaishou SDK class OverlayListener (only the members the tree uses).
package com.kwad.components.core.overlay;

public class OverlayListener {
    public void onAttached() {}
    public void onDetached() {}
    public void onDismiss() {}
    public void onShow() {}
}
