// Stand-in for the Kuaishou SDK class DefaultPluginDownloader: it downloads nothing (no network).
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.api.PluginDownloader;
import com.kwad.library.solder.lib.api.PluginTask;

public class DefaultPluginDownloader implements PluginDownloader {
    public DefaultPluginDownloader(android.content.Context a0) {}
    @Override public boolean download(PluginTask a0) {return false;}
    @Override public void setListener(DownloadListener2 a0) {}
}
