// Stand-in for the Kuaishou SDK interface PluginLoader (only the members the tree uses).
package com.kwad.library.solder.lib.api;

public interface PluginLoader {
    PluginModel getLoaded(String a0);
    void load(PluginTask a0);
}
