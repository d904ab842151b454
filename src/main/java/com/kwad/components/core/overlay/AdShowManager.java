/*
 * Shows overlay ads one at a time. showOnce drops templates whose overlay flag is off or whose app
 * package is already in progress. scheduleShow pushes a template onto the pending stack while
 * another is scheduled or showing; otherwise it posts a delayed ShowTask on the UI thread.
 * ShowTask waits for any active interception and for a foreground activity, then attaches an
 * ActivityOverlay. The overlay's show and dismiss callbacks update the showing flag, notify the
 * registered listeners, and after a dismiss start the next pending template.
 */
package com.kwad.components.core.overlay;

import android.app.Activity;

import com.kwad.components.ad.intercept.api.InterceptComponent;
import com.kwad.components.ad.intercept.api.InterceptListener;
import com.kwad.sdk.components.ComponentHub;
import com.kwad.sdk.core.lifecycle.AppLifecycleManager;
import com.kwad.sdk.core.lifecycle.LifecycleListenerAdapter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoFlags;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;
import com.obfuscation.strings.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdShowManager {
    private final String TAG = StringDecoder.decode(new byte[]{}, 53);
    /**
     * A copy-on-write list lets the dispatch loops keep iterating while a listener adds or removes
     * listeners inside its own callback.
     */
    private final List<OverlayListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * showNextPending pops from this stack, so the newest template runs first: if A and then B are
     * queued, B is shown before A.
     */
    private final Stack<AdTemplate> pendingTemplates = new Stack<>();
    /**
     * dispatchShow sets this flag and dispatchDismiss clears it; together with scheduled it
     * decides whether scheduleShow queues or posts.
     */
    private final AtomicBoolean showing = new AtomicBoolean();
    private final AtomicBoolean scheduled = new AtomicBoolean();
    // keys of templates that are already scheduled, so the same one is not queued twice
    private final Set<String> shownKeys = new HashSet<>();

    /**
     * The nested holder creates INSTANCE when the holder class is first used, and class
     * initialisation makes sure only one instance is built.
     */
    public static final class SingletonHolder {
        private static final AdShowManager INSTANCE = new AdShowManager((byte) 0);

        public static AdShowManager get() {
            return INSTANCE;
        }
    }

    public static void resumePending(AdShowManager adShowManager) {
        adShowManager.showNextPending();
    }

    private AdShowManager() {
    }

    public AdShowManager(byte b) {
        this();
    }

    /**
     * The anonymous listener links this overlay's lifecycle back to the manager. If attach returns
     * false, no dismiss will ever arrive, so the next pending template is started at once.
     */
    private void showOrQueue(AdTemplate adTemplate) {
        if (!canShow(adTemplate, new OverlayListener() {
            @Override
            public final void onShow() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 20), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 71));
                AdShowManager.this.dispatchShow();
            }

            @Override
            public final void onDismiss() {
                Logger2.debug(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 237));
                // dispatchDismiss must clear showing before showNextPending; otherwise
                // scheduleShow would see showing still set and push the template back onto the
                // stack.
                AdShowManager.this.dispatchDismiss();
                AdShowManager.this.showNextPending();
            }
        })) {
            showNextPending();
        }
    }

    /**
     * Each call builds a fresh ActivityOverlay. The result reports whether that overlay accepted
     * the template and listener.
     */
    private static boolean canShow(AdTemplate adTemplate, OverlayListener overlayListener) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 14), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 233));
        return new ActivityOverlay().attach(adTemplate, overlayListener);
    }

    private void scheduleShow(AdTemplate adTemplate) {
        // Setting scheduled before the delayed post means a second template that arrives during
        // the delay is queued instead of posted as well.
        if (this.scheduled.get() || this.showing.get()) {
            Logger2.debug(app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 110), new StringBuilder(app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 69)).append(this.showing.get()).append(StringDecoder.decode(new byte[]{}, 179)).append(this.scheduled.get()).toString());
            this.pendingTemplates.add(adTemplate);
            return;
        }
        Logger2.debug(app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 171), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 74));
        this.scheduled.set(true);
        // The delay comes from the template's own flags.
        ThreadUtils.runOnUiThreadDelay(new ShowTask(this, adTemplate), AdInfoFlags.getOverlayDelay(adTemplate));
    }

    /**
     * Runs on the UI thread once the delay ends, carrying the manager and the template it will
     * show.
     */
    public final class ShowTask extends UiTask {
        public final AdShowManager manager;
        public final AdTemplate template;

        public ShowTask(AdShowManager adShowManager, AdTemplate adTemplate) {
            this.manager = adShowManager;
            this.template = adTemplate;
        }

        @Override
        public final void doTask() {
            final InterceptComponent interceptComponent = ComponentHub.get(InterceptComponent.class);
            // A null component means there is nothing to wait for. The listener removes itself on
            // its first callback, so the show goes ahead once per task.
            if (interceptComponent != null && interceptComponent.isIntercepting()) {
                // wait until the interception is over before showing
                interceptComponent.addListener(new InterceptListener() {
                    @Override
                    public final void onInterceptFinished() {
                        interceptComponent.removeListener(this);
                        ShowTask.this.showWhenForeground();
                        Logger2.debug(StringDecoder.decode(new byte[]{}, 137), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 190));
                    }
                });
            } else {
                showWhenForeground();
            }
        }

        private void showWhenForeground() {
            // With lifecycle tracking off, the template is dropped and scheduled is cleared so
            // later templates can still be posted.
            if (!AppLifecycleManager.getInstance().isEnable()) {
                AdShowManager.this.scheduled.set(false);
            } else if (AppLifecycleManager.getInstance().getCurrentActivity() != null && AppLifecycleManager.getInstance().isAppOnForeground()) {
                showTemplateNow();
            } else {
                // show as soon as an activity of the app is resumed
                AppLifecycleManager.getInstance().registerListener(new LifecycleListenerAdapter() {
                    @Override
                    public final void onActivityResumed(Activity activity) {
                        super.onActivityResumed(activity);
                        AppLifecycleManager.getInstance().unregisterListener(this);
                        Logger2.debug(app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 169), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 99));
                        ShowTask.this.showTemplateNow();
                    }

                    @Override
                    public final void onEvent(Object obj) {
                        onActivityResumed((Activity) obj);
                    }
                });
            }
        }

        /**
         * Goes through showOrQueue to attach the overlay. It then clears scheduled and the
         * app-package key, so showOnce accepts the same package again.
         */
        private void showTemplateNow() {
            Logger2.debug(StringDecoder.decode(new byte[]{}, 8), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 41));
            AdShowManager.showTemplate(this.manager, this.template);
            AdShowManager.this.scheduled.set(false);
            AdShowManager.this.shownKeys.remove(AdInfoHelper.getAppPackageName(AdInfoExtractor.getAdInfo(this.template)));
        }
    }

    /**
     * Synchronized with showOnce so stack access and scheduling do not interleave. An empty stack
     * does nothing.
     */
    private synchronized void showNextPending() {
        if (this.pendingTemplates.isEmpty()) {
            return;
        }
        scheduleShow(this.pendingTemplates.pop());
    }

    /**
     * The key is the ad's app package name. Two calls for the same package before the first
     * reaches showTemplateNow schedule only the first.
     */
    public final synchronized void showOnce(AdTemplate adTemplate) {
        String appPackageName = AdInfoHelper.getAppPackageName(AdInfoExtractor.getAdInfo(adTemplate));
        if (AdInfoFlags.isOverlayEnabled(adTemplate) && !this.shownKeys.contains(appPackageName)) {
            this.shownKeys.add(appPackageName);
            scheduleShow(adTemplate);
        }
    }

    public final void addListener(OverlayListener overlayListener) {
        this.listeners.add(overlayListener);
    }

    public final void removeListener(OverlayListener overlayListener) {
        this.listeners.remove(overlayListener);
    }

    public final void dispatchShow() {
        // The flag is updated before listeners run, so isShowing already reflects the new state
        // inside their callbacks.
        this.showing.set(true);
        for (OverlayListener overlayListener : this.listeners) {
            overlayListener.onShow();
        }
    }

    public final void dispatchDismiss() {
        this.showing.set(false);
        for (OverlayListener overlayListener : this.listeners) {
            overlayListener.onDismiss();
        }
    }

    public final boolean isShowing() {
        return this.showing.get();
    }

    public static void showTemplate(AdShowManager adShowManager, AdTemplate adTemplate) {
        adShowManager.showOrQueue(adTemplate);
    }

    public static AdShowManager getInstance() {
        return SingletonHolder.get();
    }
}
