// Stand-in for the Kuaishou SDK class PluginLoadListener (only the members the tree uses).
package com.kwad.library.solder.lib.ext;

public class PluginLoadListener<T, T1> {
    public static class ResultHolder {
    }
}
