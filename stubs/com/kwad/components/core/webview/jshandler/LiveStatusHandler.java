// Stand-in for the Kuaishou SDK class LiveStatusHandler (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class LiveStatusHandler {
    public static class LiveStatusInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String displayLikeUserCount;
        public String displayWatchingUserCount;
        public int likeUserCount;
        public long liveDuration;
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
    }
}
