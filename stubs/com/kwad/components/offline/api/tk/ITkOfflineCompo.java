// Stand-in for the Kuaishou SDK class ITkOfflineCompo (only the members the tree uses).
package com.kwad.components.offline.api.tk;

public class ITkOfflineCompo {
    public void init(android.content.Context a0, com.kwad.components.offline.tk.TkInitConfig a1, com.kwad.components.offline.api.InitCallBack a2) {}
}
