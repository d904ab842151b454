// Stand-in for the Kuaishou SDK class PluginLoadListener (only the members the tree uses).
package com.kwad.library.solder.lib.ext;

public class PluginLoadListener {
    public static class ResultHolder {
    }
}
