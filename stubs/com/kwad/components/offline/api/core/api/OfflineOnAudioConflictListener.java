// Stand-in for the Kuaishou SDK class OfflineOnAudioConflictListener (only the members the tree uses).
package com.kwad.components.offline.api.core.api;

public class OfflineOnAudioConflictListener {
    public String getKey() {return null;}
    public void handleJsCall(String a0, com.kwad.sdk.core.webview.result.ResponseCallback a1) {}
    public void onAudioBeOccupied() {}
    public void onAudioBeReleased() {}
    public void onDestroy() {}
}
