// Stand-in for the Kuaishou SDK class SplashPreloadManager (only the members the tree uses).
package com.kwad.components.ad.splashscreen;

public class SplashPreloadManager {
    public static class PreLoadItem extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long cacheTime;
        public long expiredTime;
        public int materialType;
        public String preloadId;
    }
}
