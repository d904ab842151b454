// Stand-in for the Kuaishou SDK class PluginVersion (only the members the tree uses).
package com.kwad.library.solder.lib.plugin;

public class PluginVersion implements Comparable<com.kwad.library.solder.lib.plugin.PluginVersion> {
    public String pluginName;
    public boolean valid;
    public String version;
    public int compareTo(com.kwad.library.solder.lib.plugin.PluginVersion a0) { return String.valueOf(version).compareTo(String.valueOf(a0.version)); }
}
