// Stand-in for the Kuaishou SDK class ObiwanComponentImpl (only the members the tree uses).
package com.kwad.components.offline.obiwan;

public class ObiwanComponentImpl {
    public ObiwanComponentImpl() {}
    public ObiwanComponentImpl(com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo a0) {}
    public Object getLog() {return null;}
    public void updateConfigs() {}
}
