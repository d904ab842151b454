// Stand-in for the Kuaishou SDK class DefaultPluginDownloader: no network here, so every download fails as an update error.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.api.PluginDownloader;
import com.kwad.library.solder.lib.api.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;

public class DefaultPluginDownloader implements PluginDownloader {
    public DefaultPluginDownloader(android.content.Context a0) {}
    @Override public boolean download(PluginTask a0) {
        PluginError error = new PluginError.UpdateError("no download here", 2003);
        a0.setState(1);
        a0.setError(error);
        a0.getRepo().getListener().onError(a0, error);
        return false;
    }
    @Override public void setListener(DownloadListener2 a0) {}
}
