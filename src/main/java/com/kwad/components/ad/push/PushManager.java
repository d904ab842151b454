/*
 * Decides when queued push dialogs may be shown by tracking ad holders and proxy components.
 * Attached as a lifecycle listener to AdTemplateHolders, it records each added ad and, when push
 * is allowed, creates a PushTask that starts loading its dialog. When an ad is removed, every task
 * is told, and an ad whose style is in adStyles triggers an idleness recheck; the last proxy being
 * destroyed triggers the same recheck. The manager counts as idle only when no pending ad has a
 * push style and no proxy is alive, and only then are tasks asked to scheduleRetry.
 */
package com.kwad.components.ad.push;

import com.d.wa.ifExeE;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.proxy.ProxyComponent;
import com.kwad.components.core.proxy.ProxyLifecycleListener;
import com.kwad.components.core.proxy.ProxyLifecycleManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PushManager implements AdLifecycleListener {

    /**
     * A single dummy value stored against every key of the two weak maps, which are used purely as
     * weak sets.
     */
    private static final Object LOCK = new Object();

    /**
     * Declared volatile so that the double-checked locking in getInstance never returns a partly
     * constructed manager.
     */
    private static volatile PushManager instance;

    /**
     * Holds the adStyle codes, added in the constructor, that isPushTemplate treats as
     * push-related; a pending ad with one of these styles keeps the manager from being idle.
     */
    private Set<Integer> adStyles = new HashSet<>();
    private List<PushTask> pushTasks = new ArrayList<>();
    /**
     * Because the keys are weak, a holder that is garbage-collected without onAdRemoved simply
     * drops out and stops blocking isIdle.
     */
    private Map<AdTemplateHolder, Object> pendingAds = new WeakHashMap<>();
    private Map<ProxyComponent, Object> activeProxies = new WeakHashMap<>();
    private ProxyLifecycleListener proxyListener = new ProxyLifecycleListener() {
        @Override
        public final void onProxyCreated(ProxyComponent proxyComponent) {
            super.onProxyCreated(proxyComponent);
            // Each live proxy is one reason to stay non-idle; isIdle needs this map to be empty.
            activeProxies.put(proxyComponent, LOCK);
        }

        @Override
        public final void onProxyDestroyed(ProxyComponent proxyComponent) {
            super.onProxyDestroyed(proxyComponent);
            activeProxies.remove(proxyComponent);
            // The recheck runs only when the last live proxy goes away, not on each destruction.
            if (activeProxies.isEmpty()) {
                refreshPushTasks();
            }
        }
    };

    @Override
    public final void onAdAdded(AdTemplateHolder adTemplateHolder) {
        addPendingAd(adTemplateHolder);
    }

    @Override
    public final void onAdRemoved(AdTemplateHolder adTemplateHolder) {
        removePendingAd(adTemplateHolder);
        // Stops listening to this holder after cleanup, so no further callbacks arrive from it
        // unless attachTo is called again.
        detachFrom(adTemplateHolder);
    }

    /**
     * Callbacks such as onAdAdded and onAdRemoved only arrive after this registration; a null
     * holder is ignored.
     */
    public final void attachTo(AdTemplateHolder adTemplateHolder) {
        if (adTemplateHolder != null) {
            adTemplateHolder.addLifecycleListener(this);
        }
    }

    public final void detachFrom(AdTemplateHolder adTemplateHolder) {
        if (adTemplateHolder != null) {
            adTemplateHolder.removeLifecycleListener(this);
        }
    }

    public final void removeTask(PushTask pushTask) {
        if (pushTask != null) {
            pushTasks.remove(pushTask);
        }
    }

    /**
     * Returns false as soon as any pending holder has a push style; for example, one pending
     * holder with adStyle 3 keeps this false even with no live proxies.
     */
    public final synchronized boolean isIdle() {
        for (AdTemplateHolder adTemplateHolder : pendingAds.keySet()) {
            if (isPushTemplate(adTemplateHolder.getAdTemplate())) {
                return false;
            }
        }
        return activeProxies.isEmpty();
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from creating two managers.
     */
    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Since the manager is a singleton, the proxy listener is registered only once for the whole
     * process.
     */
    private PushManager() {
        ProxyLifecycleManager.getInstance().addListener(proxyListener);
        adStyles.add(2);
        adStyles.add(3);
        adStyles.add(13);
        adStyles.add(6);
    }

    private void addPendingAd(AdTemplateHolder adTemplateHolder) {
        // The ad is recorded even when push is not supported, so an unsupported ad with a push
        // style still blocks idleness until it is removed.
        pendingAds.put(adTemplateHolder, LOCK);
        if (supportsPush(adTemplateHolder)) {
            PushTask pushTask = new PushTask(adTemplateHolder);
            // The dialog load starts before the task is added to the list, so the task can already
            // be loading when onAdChanged reaches it.
            pushTask.loadDialog();
            pushTasks.add(pushTask);
        }
    }

    private void removePendingAd(AdTemplateHolder adTemplateHolder) {
        pendingAds.remove(adTemplateHolder);
        // Every task gets the removed holder; only the task whose template equals it schedules a
        // delayed show.
        for (PushTask pushTask : pushTasks) {
            pushTask.onAdChanged(adTemplateHolder);
        }
        if (isPushTemplate(adTemplateHolder.getAdTemplate())) {
            refreshPushTasks();
        }
    }

    /**
     * Synchronized on the manager; the nested isIdle call takes the same monitor again, which
     * Java's reentrant locks allow.
     */
    private synchronized void refreshPushTasks() {
        boolean isIdle = isIdle();
        Logger2.d(ifExeE.ooooOooo(new byte[]{}, 232),
                new StringBuilder(ifExeE.ooooOooo(new byte[]{}, 221)).append(isIdle).toString());
        if (isIdle) {
            // Only reached when idle; each task then queues a short retry on the main handler.
            for (PushTask pushTask : pushTasks) {
                pushTask.scheduleRetry();
            }
        }
    }

    private boolean isPushTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        return adStyles.contains(adTemplate.adStyle);
    }

    private static boolean supportsPush(AdTemplateHolder adTemplateHolder) {
        // Both conditions must hold: the holder itself must support push, and the ad info must
        // allow push ads.
        return adTemplateHolder.supportPushAd() && AdInfoHelper.isAdPushAllowed(AdInfoExtractor.getAdInfo(adTemplateHolder.getAdTemplate()));
    }

}
