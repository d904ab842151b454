// Stand-in for the Kuaishou SDK class AdShowListener (only the members the tree uses).
package com.kwad.components.core.overlay.dialog;

public class AdShowListener {
    public void onHidden() {}
}
