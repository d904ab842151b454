// Stand-in for the Kuaishou SDK interface PluginDownloader (only the members the tree uses).
package com.kwad.library.solder.lib.api;

public interface PluginDownloader {
    boolean download(PluginTask a0);
    void setListener(DownloadListener2 a0);
    interface DownloadListener2 {
        void onDownloaded(PluginTask a0, java.io.File a1) throws com.kwad.library.solder.lib.ext.PluginError.UpdateError;
    }
}
