// Stand-in for the Kuaishou SDK class PlayableSourceListener (only the members the tree uses).
package com.kwad.components.ad.reward.listener;

public interface PlayableSourceListener {
    default <T extends android.view.View> T findViewById(int a0) {return null;}
    default android.widget.FrameLayout getTKContainer() {return null;}
    default String getTKReaderScene() {return null;}
    default String getTkTemplateId() {return null;}
    default void onBind() {}
    default void onCreate() {}
    default void onPlayableHide() {}
    default void onPlayableRequest(com.kwad.components.core.playable.PlayableSource a0, com.kwad.components.ad.reward.listener.PlayableErrorCallback a1) {}
    default void onPlayableShow() {}
    default void onRenderFailed(com.kwad.components.core.webview.tachikoma.TKRenderFailReason a0) {}
    default void onUnbind() {}
}
