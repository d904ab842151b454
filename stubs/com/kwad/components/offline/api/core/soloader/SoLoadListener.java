// Stand-in for the Kuaishou SDK class SoLoadListener (only the members the tree uses).
package com.kwad.components.offline.api.core.soloader;

public class SoLoadListener {
    public void onFailed(Object a0, com.kwad.library.solder.lib.ext.PluginError a1) {}
    public void onLoaded() {}
    public void onPreUpdate() {}
}
