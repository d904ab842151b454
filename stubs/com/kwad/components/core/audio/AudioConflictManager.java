// Stand-in for the Kuaishou SDK class AudioConflictManager (only the members the tree uses).
package com.kwad.components.core.audio;

public class AudioConflictManager {
    public static com.kwad.components.core.audio.AudioConflictManager.Instance getInstance(android.content.Context a0) {return null;}
    public static class Instance {
        public void addListener(com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener a0) {}
        public boolean isAudioOccupied() {return false;}
        public void removeListener(com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener a0) {}
    }
}
