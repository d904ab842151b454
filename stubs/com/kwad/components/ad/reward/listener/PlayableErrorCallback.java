// Stand-in for the Kuaishou SDK class PlayableErrorCallback (only the members the tree uses).
package com.kwad.components.ad.reward.listener;

public class PlayableErrorCallback {
    public void onError() {}
}
