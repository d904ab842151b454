// Stand-in for the Kuaishou SDK class ApkDownloadHelper (only the members the tree uses).
package com.kwad.components.core.download.helper;

public class ApkDownloadHelper {
    public void addDownloadListener(com.kwad.components.ad.splashscreen.listener.SplashDownloadListener a0) {}
    public Object getDownloadState() {return null;}
}
