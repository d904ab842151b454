// Stand-in for the Kuaishou SDK class AdLiveEndResultData (only the members the tree uses).
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
        public CharSequence mDisplayLikeUserCount;
        public CharSequence mDisplayWatchingUserCount;
        public long mLiveDuration;
    }
}
