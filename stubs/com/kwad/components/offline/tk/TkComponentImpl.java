// Stand-in for the Kuaishou SDK class TkComponentImpl (only the members the tree uses).
package com.kwad.components.offline.tk;

public class TkComponentImpl {
    public TkComponentImpl() {}
    public TkComponentImpl(com.kwad.components.offline.api.tk.ITkOfflineCompo a0) {}
}
