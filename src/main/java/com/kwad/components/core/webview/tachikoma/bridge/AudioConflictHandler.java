/*
 * Connects the shared AudioConflictManager to a web page. A call from the page stores its reply
 * callback, subscribes a listener to the manager and at once sends the current state. Each later
 * occupy or release event pushes another AudioStatus through that same callback, so one call
 * yields a stream of replies until onDestroy unsubscribes and drops the callback. The states sent
 * are 1 for the first reply, 2 when audio is taken and 3 when it is released.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.decode.text.StringCipher;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.audio.AudioConflictManager;
import com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.kwad.sdk.service.ServiceProvider;

public final class AudioConflictHandler implements WebHandler {
    private ResponseCallback callback;

    /**
     * A single instance per handler, so the very object added to the manager can later be removed
     * from it.
     */
    private OfflineOnAudioConflictListener audioListener = new OfflineOnAudioConflictListener() {
        @Override
        public final void onAudioBeOccupied() {
            notifyAudioState(AudioConflictHandler.this, 2);
        }

        @Override
        public final void onAudioBeReleased() {
            notifyAudioState(AudioConflictHandler.this, 3);
        }
    };


    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decryptString(new byte[]{}, 211);
    }

    @Override
    public final void onDestroy() {
        Context context = ServiceProvider.getContext();
        AudioConflictManager.getInstance(context).removeListener(audioListener);

        this.callback = null;
    }

    @Override
    public final void handleJsCall(String json, @NonNull ResponseCallback responseCallback) {
        // A second call replaces the stored callback, so later events go only to the newest
        // caller.
        this.callback = responseCallback;
        Context context = ServiceProvider.getContext();
        AudioConflictManager.getInstance(context).addListener(audioListener);
        sendAudioState(1);
    }

    private void sendAudioState(int audioState) {
        AudioStatus audioStatus = new AudioStatus();
        Context context = ServiceProvider.getContext();
        // Occupancy is read fresh on every send, so each reply reflects the moment of its event.
        boolean occupied = AudioConflictManager.getInstance(context).isAudioOccupied();
        audioStatus.audioOccupied = occupied;
        audioStatus.audioState = audioState;
        if (this.callback != null) {
            this.callback.sendResult(audioStatus);
        }
    }


    public static void notifyAudioState(AudioConflictHandler audioConflictHandler, int audioState) {
        audioConflictHandler.sendAudioState(audioState);
    }

    @KsJson
    public static class AudioStatus extends BaseJsonModel {
        public int audioState;
        public boolean audioOccupied;
    }
}
