/*
 * Runs an auto-close countdown for an interstitial ad and reports each second to the web side.
 * create picks the mode from the ad: no timer for video material, play-end with a capped time for
 * playable ads, otherwise a fixed time when autoCloseTime is positive. start needs the callback
 * that handleJsCall stores; if called earlier, it waits and reruns when the callback arrives.
 * CountdownTask then reposts itself every second on the UI thread, and dispatchState sends the
 * remaining time and type through the callback. pause and resume only flip a flag that the task
 * checks.
 */
package com.kwad.components.ad.interstitial.autoclose;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypt.strings.text.decoder.TextDecoder;
import com.decoder.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.config.AutoCloseConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.ResponseCallback;
import com.kwad.sdk.core.webview.result.WebHandler;
import com.kwad.sdk.utils.ThreadUtils;

public final class AutoCloseTimer implements WebHandler {

    /**
     * These values are sent as CloseResult.type and passed to CountdownListener.
     */
    public static int TYPE_FIXED_TIME = 1;
    public static int TYPE_PLAY_END = 2;
    private int seconds;
    private int type;
    private ResponseCallback callback;
    private CountdownTask countdownTask;
    private CountdownListener listener;
    @Nullable
    private Runnable pendingStart;

    private AutoCloseTimer(int type, int seconds) {
        this.countdownTask = new CountdownTask();
        this.pendingStart = null;
        this.type = type;
        this.seconds = seconds;
    }

    @Nullable
    public static AutoCloseTimer create(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoExtractor.getAdInfo(adTemplate);
        if (AdInfoHelper.isVideoMaterial(adInfo)) {
            return null;
        } else if (AdInfoHelper.isPlayableAvailable(adInfo)) {
            int seconds = computeSeconds(adInfo);
            return new AutoCloseTimer(TYPE_PLAY_END, seconds);
        } else {
            // For ads that are neither video nor playable, autoCloseTime alone decides: 5 gives a
            // fixed 5-second timer, while 0 or less gives no timer.
            int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
            return autoCloseTime > 0 ? new AutoCloseTimer(TYPE_FIXED_TIME, autoCloseTime) : null;
        }
    }

    private void dispatchState(int remaining) {
        Logger.d(TextDecoder.decodeText(new byte[]{}, 130), (new StringBuilder(StringDecoder.decode(new byte[]{}, 238))).append(remaining).append(TextDecoder.decodeText(new byte[]{}, 94)).append(this.callback).toString());

        if (remaining < 0) {
            return;
        }

        // Once onDestroy has cleared the callback, nothing is sent and the listener is not told at
        // zero either.
        if (this.callback == null) {
            return;
        }

        // The listener fires on the tick with 0 remaining, before that final state reaches the web
        // side.
        if (this.listener != null && remaining == 0) {
            this.listener.onCountdownFinish(this.type);
        }

        CloseResult closeResult = new CloseResult();
        closeResult.remaining = remaining;
        closeResult.type = this.type;
        ResponseCallback responseCallback = this.callback;
        if (responseCallback != null) {
            responseCallback.onSuccess(closeResult);
        }

    }

    public static void sendState(AutoCloseTimer closeTimer, int seconds) {
        closeTimer.dispatchState(seconds);
    }

    // Falls back to 60 seconds and never exceeds the configured auto close time
    private static int computeSeconds(AdInfo adInfo) {
        int seconds = AutoCloseConfig.getAutoCloseSeconds(adInfo);
        if (seconds <= 0) {
            seconds = 60;
        }

        // For example, config 0 with autoCloseTime 30 becomes 60 and then min(60, 30) = 30, while
        // config 15 with autoCloseTime 0 stays 15.
        int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
        if (autoCloseTime > 0) {
            seconds = Math.min(seconds, autoCloseTime);
        }

        return seconds;
    }

    public final void start() {
        Logger.d(StringDecoder.decode(new byte[]{}, 32), (new StringBuilder(StringDecoder.decode(new byte[]{}, 161))).append(this.callback).toString());

        if (this.callback == null) {
            // Started again once the web side has registered its callback
            this.pendingStart = new Runnable() {
                @Override
                public final void run() {
                    AutoCloseTimer.this.start();
                }
            };
        } else {
            // Resets the task to the full duration before posting its first run.
            this.countdownTask.setRemaining(this.seconds);
            ThreadUtils.runOnUiThread(this.countdownTask);
        }
    }

    public final void pause() {
        // Ticks keep being posted while paused but do not count down, so resume continues from the
        // same remaining value.
        this.countdownTask.setPaused(true);
    }

    public final void resume() {
        this.countdownTask.setPaused(false);
    }

    @Override
    @NonNull
    public final String getKey() {
        return TextDecoder.decodeText(new byte[]{}, 169);
    }

    @Override
    public final void onDestroy() {
        // The task keeps ticking until remaining drops below zero, but dispatchState sends nothing
        // without a callback.
        this.callback = null;
    }

    public final void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handleJsCall(String s, @NonNull ResponseCallback responseCallback) {
        this.callback = responseCallback;
        Runnable pendingStart2 = this.pendingStart;
        if (pendingStart2 != null) {
            // The queued start now sees a callback and really starts. It is cleared afterwards so
            // that later web calls do not restart the countdown.
            pendingStart2.run();
            this.pendingStart = null;
        }
    }

    @KsJson
    public static class CloseResult extends BaseJsonModel {
        public int type;
        public int remaining;
    }

    public interface CountdownListener {
        void onCountdownFinish(int type);
    }

    public final class CountdownTask implements Runnable {
        private boolean paused;
        private int remaining;

        private CountdownTask() {
            this.paused = false;
            // -1 marks a task that has not started; run exits without reposting, and that exit
            // also ends the countdown.
            this.remaining = -1;
        }

        public final void setRemaining(int time) {
            this.remaining = time;
        }

        @Override
        public final void run() {
            Logger.d(TextDecoder.decodeText(new byte[]{}, 22), (new StringBuilder(TextDecoder.decodeText(new byte[]{}, 72))).append(this.paused).append(TextDecoder.decodeText(new byte[]{}, 205)).append(this.remaining).toString());
            if (this.paused) {
                // While paused, the task reposts itself each second without touching remaining.
                ThreadUtils.runOnUiThreadDelay(this, null, 1000L);
                return;
            }

            if (this.remaining < 0) {
                return;
            }

            // Sends first and then decrements, so starting from 3 the web side sees 3, 2, 1, 0,
            // and the next tick at -1 stops the loop.
            AutoCloseTimer.sendState(AutoCloseTimer.this, this.remaining);
            --this.remaining;
            ThreadUtils.runOnUiThreadDelay(this, null, 1000L);
        }

        public final void setPaused(boolean paused) {
            this.paused = paused;
        }
    }

}
