// Stand-in for the Kuaishou SDK interface PlayableSourceListener (only the members the tree uses).
package com.kwad.components.ad.reward.listener;

public interface PlayableSourceListener {
    default void onPlayableHide() {}
    default void onPlayableRequest(com.kwad.components.core.playable.PlayableSource a0, PlayableErrorCallback a1) {}
    default void onPlayableShow() {}
    default void onPlayableReady(com.kwad.components.core.playable.PlayableSource a0, PlayableErrorCallback a1) {}
    default void onShowCard() {}
    default void onCardSwitch(com.kwad.sdk.core.webview.handler.card.WebCardParams a0) {}
    default void onCloseCard() {}
}
