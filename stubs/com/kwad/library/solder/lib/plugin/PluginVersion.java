// Stand-in for the Kuaishou SDK class PluginVersion (only the members the tree uses).
package com.kwad.library.solder.lib.plugin;

public class PluginVersion {
    public Object pluginName;
    public boolean valid;
    public String version;
}
