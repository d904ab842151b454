// Stand-in for the Kuaishou SDK class AudioConflictManager (only the members the tree uses): keeps the listeners and
// asks the AudioManager whether other audio plays.
package com.kwad.components.core.audio;

import android.content.Context;
import android.media.AudioManager;

import com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioConflictManager {
    private static Instance instance;
    public static synchronized com.kwad.components.core.audio.AudioConflictManager.Instance getInstance(android.content.Context a0) {
        if (instance == null) instance = new Instance(a0);
        return instance;
    }
    public static class Instance {
        private final Context context;
        private final List<OfflineOnAudioConflictListener> listeners = new CopyOnWriteArrayList<>();
        Instance(Context context) {this.context = context;}
        public void addListener(OfflineOnAudioConflictListener a0) {listeners.add(a0);}
        public boolean isAudioOccupied() {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return manager != null && manager.isMusicActive();
        }
        public void removeListener(OfflineOnAudioConflictListener a0) {listeners.remove(a0);}
    }
}
