// Stand-in for the Kuaishou SDK interface PlayEndListener (only the members the tree uses): told when the video ends,
// in priority order.
package com.kwad.components.ad.reward.listener;

public interface PlayEndListener extends Comparable<Object> {
    int getPriority();
    void onPlayEnd();
}
