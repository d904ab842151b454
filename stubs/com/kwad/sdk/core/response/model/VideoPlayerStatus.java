// Stand-in for the Kuaishou SDK class VideoPlayerStatus (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus extends com.kwad.sdk.core.response.json.BaseJsonModel implements com.kwad.sdk.core.b_2 {
    public int mVideoPlayerBehavior;
    public int mVideoPlayerType;
}
