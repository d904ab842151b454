// Stand-in for the Kuaishou SDK class ConfigReloadCallback (only the members the tree uses).
package com.kwad.components.offline.tk;

public class ConfigReloadCallback {
    public ConfigReloadCallback() {}
    public ConfigReloadCallback(com.kwad.components.offline.api.InitCallBack a0, com.kwad.components.offline.tk.TkComponentImpl a1) {}
}
