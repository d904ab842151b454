// Stand-in for the Kuaishou SDK class LoadCallbackAdapter (only the members the tree uses).
package com.kwad.library.solder.lib;

public class LoadCallbackAdapter<T, T1> {
    public void onError(Object a0, com.kwad.library.solder.lib.ext.PluginError a1) {}
}
