// Stand-in for the Kuaishou SDK class ObiwanComponent (only the members the tree uses).
package com.kwad.components.core.offline.compo.obiwan;

public class ObiwanComponent {
}
