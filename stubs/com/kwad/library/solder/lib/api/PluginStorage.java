// Stand-in for the Kuaishou SDK interface PluginStorage (only the members the tree uses).
package com.kwad.library.solder.lib.api;

public interface PluginStorage {
    com.kwad.library.solder.lib.ext.PluginConfig getExecutor();
    PluginLoader getConfig();
    PluginDownloader getInstaller();
    PluginStore getRepository();
    com.kwad.library.solder.lib.ext.DefaultPluginHook getListener();
}
