// Stand-in for the Kuaishou SDK class AdLiveEndResultData (only the members the tree uses).
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
        public Object mDisplayLikeUserCount;
        public Object mDisplayWatchingUserCount;
        public Object mLiveDuration;
    }
}
