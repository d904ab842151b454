// Stand-in for the Kuaishou SDK class IObiwanOfflineCompo (only the members the tree uses).
package com.kwad.components.offline.api.obiwan;

public class IObiwanOfflineCompo extends com.kwad.components.offline.api.IOfflineCompo {
    public void init(android.content.Context a0, com.kwad.components.offline.obiwan.ObiwanInitConfig a1, com.kwad.components.offline.api.InitCallBack a2) {}
}
