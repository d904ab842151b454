// Stand-in for the Kuaishou SDK class VideoPlayerStatus (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus {
    public int mVideoPlayerBehavior;
    public int mVideoPlayerType;
    public void parseJson(org.json.JSONObject a0) {}
}
