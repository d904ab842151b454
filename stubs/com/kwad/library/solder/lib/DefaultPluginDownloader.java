// Stand-in for the Kuaishou SDK class DefaultPluginDownloader (only the members the tree uses).
package com.kwad.library.solder.lib;

public class DefaultPluginDownloader {
    public DefaultPluginDownloader() {}
    public DefaultPluginDownloader(android.content.Context a0) {}
}
