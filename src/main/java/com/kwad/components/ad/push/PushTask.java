/*
 * Loads, schedules and shows one push dialog for one ad template on the main thread. loadDialog
 * requests an ad for the template's scene and, if the result has a push template, stores a
 * PushDialog. A static pendingLoad flag blocks further requests until a load fails, returns
 * nothing usable, or showDialog runs while the manager is idle. onAdChanged for the matching
 * template posts this task as message 1000001 after delayMillis, and scheduleRetry posts it as
 * 1000002 after 500 ms unless a 1000001 is pending. When run, the task waits for any showing
 * overlay to hide, then shows the dialog at most once and removes itself from PushManager on
 * dismiss.
 */
package com.kwad.components.ad.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.wa.ifExeE;
import com.kwad.components.ad.common.callback.PushShowCallback;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.loader.AdLoader;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.overlay.dialog.AdShowListener;
import com.kwad.components.core.overlay.AdShowManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PreferenceUtils;

import java.util.List;

import app.crypt.ooooOooo;

public final class PushTask implements Runnable {
    /**
     * Bound to the main looper, so every posted run of a task, and therefore showDialog from those
     * runs, executes on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Captured once at construction; onAdChanged matches holders against it with equals.
     */
    private final AdTemplate adTemplate;

    /**
     * Stays null until a successful load sets it through setDialog; showDialog does nothing while
     * it is null or not ready.
     */
    @Nullable
    private PushDialog dialog;

    /**
     * The delay before the first show attempt after the ad changes, read from the ad info at
     * construction.
     */
    private final long delayMillis;

    /**
     * Once set it is never cleared, so a task shows its dialog at most once no matter how many
     * runs are queued.
     */
    private boolean shown = false;

    // 防止重复请求广告
    private static volatile boolean pendingLoad = false;

    public PushTask(@NonNull AdTemplateHolder adTemplateHolder) {
        adTemplate = adTemplateHolder.getAdTemplate();
        delayMillis = AdInfoHelper.getAdPushShowAfterTimeMs(AdInfoExtractor.getAdInfo(adTemplate));
        Logger2.d(ifExeE.ooooOooo(new byte[]{}, 81),
                new StringBuilder(ooooOooo.ooooOooo(new byte[]{}, 231))
                        .append(adTemplate.hashCode()).append(ifExeE.ooooOooo(new byte[]{}, 37))
                        .append(delayMillis)
                        .toString());
    }

    /**
     * If another overlay is visible, a one-shot listener is registered that unregisters itself on
     * hide and then retries through trigger, instead of showing on top.
     */
    @Override
    public final void run() {
        if (AdShowManager.getInstance().isShowing()) {
            AdShowManager.getInstance().addListener(new AdShowListener() {
                @Override
                public final void onHidden() {
                    AdShowManager.getInstance().removeListener(this);
                    trigger(PushTask.this);
                }
            });
        } else {
            showDialog();
        }
    }

    public final void loadDialog() {
        Logger2.w(
                ifExeE.ooooOooo(new byte[]{},
                        171),
                new StringBuilder(ooooOooo.ooooOooo(new byte[]{}, 22))
                        .append(pendingLoad)
                        .toString());
        // The flag is static, so while one task's request is outstanding or its dialog is waiting,
        // loadDialog on every other task does nothing and those tasks keep a null dialog.
        if (!pendingLoad) {
            // Without an ad scene no request is made and the flag stays false, so a later task can
            // still load.
            if (adTemplate.mAdScene != null) {
                pendingLoad = true;
                AdLoader.loadSingle(adTemplate.mAdScene, new AdLoader.LoadCallback() {
                    @Override
                    public final void onError(int i, String str) {
                        Logger2.d(ooooOooo.ooooOooo(new byte[]{}, 238),
                                new StringBuilder(ooooOooo.ooooOooo(new byte[]{}, 203))
                                        .append(str)
                                        .toString());
                        pendingLoad = false;
                    }

                    @Override
                    public final void onLoaded(@Nullable List<LoadedAd> list) {
                        Logger2.d(ooooOooo.ooooOooo(new byte[]{}, 102),
                                new StringBuilder(ooooOooo.ooooOooo(new byte[]{}, 255))
                                        .append(list)
                                        .toString());
                        // An empty or null result clears the flag so the next loadDialog can
                        // request again; no dialog is set.
                        if (list == null || list.size() <= 0) {
                            pendingLoad = false;
                        } else {
                            // Only the first loaded ad is used, and it takes the place of the
                            // original template in the dialog.
                            AdTemplate adTemplate = list.get(0).getAdTemplate();
                            // A loaded ad without a push template is dropped and the flag is
                            // cleared, leaving dialog null.
                            if (!AdInfoHelper.hasPushTemplate(AdInfoExtractor.getAdInfo(adTemplate))) {
                                pendingLoad = false;
                                Logger2.d(ifExeE.ooooOooo(new byte[]{}, 97),
                                        ooooOooo.ooooOooo(new byte[]{}, 246));
                                return;
                            }
                            Logger2.d(ifExeE.ooooOooo(new byte[]{}, 41),
                                    ifExeE.ooooOooo(new byte[]{}, 210));
                            // On success the flag stays true, blocking further loads until
                            // showDialog resets it while the manager is idle.
                            setDialog(PushTask.this,
                                    new PushDialog(ServiceProvider.getContext(), adTemplate));
                        }
                    }

                    @Override
                    public final void onRequestResult(int i) {
                    }
                });
            }
        }
    }

    public final void scheduleRetry() {
        Logger2.d(ooooOooo.ooooOooo(new byte[]{}, 246),
                ooooOooo.ooooOooo(new byte[]{}, 3));
        // A pending 1000001 (the delayed show from onAdChanged) suppresses the retry, because that
        // message will run this same show path anyway.
        if (!MAIN_HANDLER.hasMessages(1000001)) {
            Logger2.d(ifExeE.ooooOooo(new byte[]{}, 36),
                    ooooOooo.ooooOooo(new byte[]{}, 35));
            // Nothing stops several 1000002 messages from queuing; once one run has shown the
            // dialog, the shown flag makes the rest return early.
            sendDelayed(1000002, this, 500);
        }
    }

    public final void onAdChanged(AdTemplateHolder adTemplateHolder) {
        AdTemplate adTemplate = adTemplateHolder.getAdTemplate();
        if (adTemplate.equals(this.adTemplate)) {
            Logger2.d(ooooOooo.ooooOooo(new byte[]{}, 204),
                    new StringBuilder(ifExeE.ooooOooo(new byte[]{}, 128))
                            .append(delayMillis)
                            .append(ooooOooo.ooooOooo(new byte[]{}, 228))
                            .append(adTemplate.hashCode())
                            .toString());
            // The show is only scheduled when the holder still supports push; otherwise a matching
            // change just logs.
            if (adTemplateHolder.supportPushAd()) {
                sendDelayed(1000001, this, delayMillis);
            }
        } else {
            Logger2.d(ooooOooo.ooooOooo(new byte[]{}, 214),
                    ifExeE.ooooOooo(new byte[]{}, 235));
        }
    }

    @MainThread
    private void showDialog() {
        // When not idle the task only logs, keeping its dialog and shown flag so a later retry can
        // still show it.
        if (PushManager.getInstance().isIdle()) {
            // Cleared before the shown and readiness checks, so loading is unblocked even when
            // this call returns early without showing.
            pendingLoad = false;
            if (shown) {
                return;
            }
            if (dialog == null || !dialog.isReady()) {
                return;
            }
            // Set before show is called, so a second run arriving during the show cannot open it
            // again.
            shown = true;
            dialog.show(new PushShowCallback() {
                @Override
                public final void onShow() {
                    // Stores the wall-clock time of the show through PreferenceUtils, then
                    // notifies PushController.
                    PreferenceUtils.savePushShowTime(System.currentTimeMillis());
                    PushController.getInstance().onPushShown();
                }

                @Override
                public final void onDismiss() {
                    Logger2.d(ooooOooo.ooooOooo(new byte[]{}, 214),
                            ooooOooo.ooooOooo(new byte[]{}, 36));
                    PushController.getInstance().onPushDismissed();
                    // Removing the task on dismiss keeps PushManager from retrying it later.
                    PushManager.getInstance().removeTask(PushTask.this);
                }
            });
            return;
        }
        Logger2.d(ifExeE.ooooOooo(new byte[]{}, 54),
                ifExeE.ooooOooo(new byte[]{}, 14));
    }

    /**
     * Message.obtain with a callback makes the handler call runnable.run(); the what code lets
     * hasMessages in scheduleRetry detect a pending delayed show.
     */
    private static void sendDelayed(int what, Runnable runnable, long delayMs) {
        Message obtain = Message.obtain(MAIN_HANDLER, runnable);
        obtain.what = what;
        MAIN_HANDLER.sendMessageDelayed(obtain, delayMs);
    }

    /**
     * A static setter used from the anonymous load callback to store the dialog on the outer task;
     * it returns the same dialog it was given.
     */
    public static PushDialog setDialog(PushTask pushTask, PushDialog pushDialog) {
        pushTask.dialog = pushDialog;
        return pushDialog;
    }

    /**
     * Calls showDialog directly on the current thread rather than posting it, used when a hidden
     * overlay frees the screen.
     */
    public static void trigger(PushTask pushTask) {
        pushTask.showDialog();
    }
}
