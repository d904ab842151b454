// Stand-in for the Kuaishou SDK class IOfflineCompo (only the members the tree uses).
package com.kwad.components.offline.api;

public class IOfflineCompo<T> extends com.kwad.components.offline.api.tk.ITkOfflineCompo {
}
