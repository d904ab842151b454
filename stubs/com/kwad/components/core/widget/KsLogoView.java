// Stand-in for the Kuaishou SDK class KsLogoView (only the members the tree uses).
package com.kwad.components.core.widget;

public class KsLogoView {
}
