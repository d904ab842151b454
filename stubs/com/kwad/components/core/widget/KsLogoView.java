// Stand-in for the Kuaishou SDK view KsLogoView (only the members the tree uses).
package com.kwad.components.core.widget;

public class KsLogoView extends android.widget.FrameLayout {
    public KsLogoView(android.content.Context a0) {super(a0);}
    public void bindAdTemplate(com.kwad.sdk.core.response.model.AdTemplate a0) {}
}
