// Stand-in for the Kuaishou SDK class TkListener (only the members the tree uses).
package com.kwad.components.core.offline.compo.tk;

public class TkListener {
    public void onTkLoaded(int a0, int a1, Object a2, Object a3) {}
}
