// Stand-in for the Kuaishou SDK class AudioConflictManager (only the members the tree uses): asks the AudioManager
// whether other audio plays; it tells no listener of changes.
package com.kwad.components.core.audio;

import android.content.Context;
import android.media.AudioManager;

public class AudioConflictManager {
    private static Instance instance;
    public static synchronized com.kwad.components.core.audio.AudioConflictManager.Instance getInstance(android.content.Context a0) {
        if (instance == null) instance = new Instance(a0);
        return instance;
    }
    public static class Instance {
        private final Context context;
        Instance(Context context) {this.context = context;}
        public void addListener(com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener a0) {}
        public boolean isAudioOccupied() {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return manager != null && manager.isMusicActive();
        }
        public void removeListener(com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener a0) {}
    }
}
