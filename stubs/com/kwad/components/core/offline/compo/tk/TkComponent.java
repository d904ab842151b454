// Stand-in for the Kuaishou SDK class TkComponent (only the members the tree uses).
package com.kwad.components.core.offline.compo.tk;

public class TkComponent {
}
