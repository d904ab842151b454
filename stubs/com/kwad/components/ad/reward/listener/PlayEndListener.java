// Stand-in for the Kuaishou SDK class PlayEndListener (only the members the tree uses).
package com.kwad.components.ad.reward.listener;

public interface PlayEndListener {
    default int getPriority() {return 0;}
}
