/*
 * Picks a cache strategy for each ad request and hands the request to it. dispatch works on a pool
 * thread: it loads the position's CacheConfig and posts a debug toast with it to the UI thread. It
 * then chooses among strategies registered under 0 (network), 1 (local) and 2 (fallback), labels
 * the request with the chosen strategy's load label, reports the scene, and calls handle.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.d.wa.ifExeE;
import com.kwad.components.core.request.RequestTask;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.commercial.detail.SceneReporter;
import com.kwad.sdk.components.ComponentChecker;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

import app.crypt.ooooOooo;

public class CacheDispatcher {

    private static volatile CacheDispatcher instance;
    /**
     * Sticky: once a class lookup fails this stays false and checkClassAvailable returns false
     * without retrying.
     */
    private static boolean classAvailable = true;

    /**
     * Keys match CacheConfig.getStrategy values; filled once in the constructor.
     */
    @NonNull
    private final SparseArray<CacheStrategy> strategies = new SparseArray<>();

    public static CacheDispatcher getInstance() {
        if (instance == null) {
            synchronized (CacheDispatcher.class) {
                if (instance == null) {
                    instance = new CacheDispatcher();
                }
            }
        }
        return instance;
    }

    private CacheDispatcher() {
        strategies.append(0, new NetworkCacheStrategy());
        strategies.append(1, new LocalCacheStrategy());
        strategies.append(2, new FallbackCacheStrategy());
    }

    /**
     * Returns false early, without touching the flag, when the component check succeeds; otherwise
     * the outcome of Class.forName is cached in classAvailable. A true result forces the network
     * strategy in dispatch.
     */
    private static boolean checkClassAvailable() {
        if (!classAvailable) {
            return false;
        }
        try {
            if (ComponentChecker.isRegistered(ooooOooo.ooooOooo(new byte[]{}, 63))) {
                return false;
            }
            Class.forName(ifExeE.ooooOooo(new byte[]{}, 139));
            classAvailable = true;
        } catch (ClassNotFoundException e) {
            classAvailable = false;
        }
        return classAvailable;
    }

    public final void dispatch(final AdRequest adRequest) {
        GlobalThreadPools.getExecutor().submit(new UiTask() {
            @Override
            public final void doTask() {
                final CacheConfig cacheConfig = CacheConfig.getByPosId(adRequest.getPosId());
                ThreadUtils.runOnUiThread(new UiTask() {
                    @Override
                    public void doTask() {
                        CacheDebugToast.showStrategy(cacheConfig);
                    }
                });
                CacheStrategy strategy;
                // Network is used when the class check passes or a stored config turns caching
                // off. The shared default has strategy 0, which is also network; a stored, enabled
                // config with strategy 2 gets the fallback strategy.
                if (checkClassAvailable() || (!cacheConfig.isDefault() && !cacheConfig.isEnable())) {
                    strategy = strategies.get(0);
                } else {
                    strategy = strategies.get(cacheConfig.getStrategy());
                }
                // SparseArray.get returns null for an unregistered index, so a config with, say,
                // strategy 5 ends up on the local strategy.
                if (strategy == null) {
                    strategy = strategies.get(1);
                }

                RequestTask requestTask = adRequest.getRequestTask();
                if (requestTask != null) {
                    strategy.getName();
                    requestTask.getTag();
                }

                // The load label is set before the scene report and handle, so both see it.
                forwardToStrategy(CacheDispatcher.this, adRequest, strategy);

                SceneReporter.reportSceneWithExtra(adRequest.scene.adScene, adRequest.getLoadInfo());
                strategy.handle(adRequest);
            }
        });
    }

    private static void forwardToStrategy(CacheDispatcher cacheDispatcher, AdRequest adRequest, CacheStrategy cacheStrategy) {
        setStrategyScene(adRequest, cacheStrategy);
    }

    /**
     * Compares the strategy name against two known names; any other name gets a third label.
     */
    private static void setStrategyScene(AdRequest adRequest, CacheStrategy cacheStrategy) {
        String name = cacheStrategy.getName();
        if (name.equals(ooooOooo.ooooOooo(new byte[]{}, 54))) {
            adRequest.setLoadStrategy(ooooOooo.ooooOooo(new byte[]{}, 61));
        } else if (name.equals(ooooOooo.ooooOooo(new byte[]{}, 35))) {
            adRequest.setLoadStrategy(ooooOooo.ooooOooo(new byte[]{}, 178));
        } else {
            adRequest.setLoadStrategy(ooooOooo.ooooOooo(new byte[]{}, 245));
        }
    }

}
