// Stand-in for the Kuaishou SDK class BaseOfflineLoader (only the members the tree uses).
package com.kwad.components.core.solder;

public class BaseOfflineLoader {
    public String getCompoClassName() {return null;}
    public String getExtraConfig() {return null;}
    public String getHostUrl() {return null;}
    public String getPluginKey() {return null;}
    public String getPluginPackage() {return null;}
    public String getPluginVersion() {return null;}
    public String getScene() {return null;}
    public String getTag() {return null;}
    public boolean isEnabled() {return false;}
    public void init(android.content.Context a0) {}
    protected void reportLoadVersion() {}
    protected void reportFailure(int a0) {}
    public void onCompoLoaded(android.content.Context a0, boolean a1, com.kwad.components.offline.api.IOfflineCompo a2) {}
}
