// Stand-in for the Kuaishou SDK class DownloadCache (only the members the tree uses).
package com.kwad.sdk.core;

public class DownloadCache {
    public static com.kwad.sdk.core.DownloadCache.Instance getInstance() {return null;}
    public static class Instance {
        public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate(String a0) {return null;}
        public com.kwad.sdk.core.download.DownloadParams getParams(String a0) {return null;}
        public void putParams(String a0, com.kwad.sdk.core.download.DownloadParams a1) {}
        public void removeParams(String a0) {}
    }
}
