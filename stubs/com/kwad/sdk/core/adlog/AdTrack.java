// Stand-in for the Kuaishou SDK class AdTrack (only the members the tree uses).
package com.kwad.sdk.core.adlog;

public class AdTrack {
    public static class AdTrackDispatcher {
        public int state;
    }
}
