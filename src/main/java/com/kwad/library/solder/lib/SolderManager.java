/*
 * Builds, once per process, a plugin dispatcher wired to a local loader, an installer, a
 * downloader and a shared thread pool, then routes plugin lookup, deletion and loading through it.
 * Pool size, retry count and odex settings come from the static HostConfig, read only when the
 * dispatcher is built. Download callbacks look the config up again on each download. getPlugin,
 * deletePlugin and loadPlugin initialize the singleton, and this must happen before getSettings is
 * used, which PluginModel's constructor depends on. A failed load cancels its task and restarts it
 * on the UI thread until the task's retry limit runs out.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.strings.StringDecoder;
import com.kwad.library.solder.lib.api.PluginDownloader;
import com.kwad.library.solder.lib.api.PluginModel;
import com.kwad.library.solder.lib.api.PluginTask;
import com.kwad.library.solder.lib.ext.DefaultPluginHook;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginLoadListener;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import guard.log.core.util.trace.internal.Logger2;
import guard.text.core.util.codec.TextDecoder;

public final class SolderManager {
    /**
     * Null until init has run once.
     */
    private PluginDispatcher manager;
    @Nullable
    private static HostConfig config;
    private static volatile SolderManager instance;
    /**
     * Holds the original names of threads created by the plugin pool, each mapped to 1. It is
     * concurrent because pool threads register themselves here while other threads query it.
     */
    private static Map<String, Integer> threadNames = new ConcurrentHashMap<>(8);
    /**
     * Volatile so the unlocked checks in getPlugin and deletePlugin see an init completed on
     * another thread.
     */
    private volatile boolean mHasInit = false;

    public static PluginDispatcher getManager(SolderManager solderManager) {
        return solderManager.manager;
    }

    /**
     * Reports whether the pool's thread factory recorded this name. The recorded key is the name
     * before the suffix was added, and any error yields false.
     */
    public static boolean hasThreadNames(String name) {
        try {
            boolean found = false;
            if (threadNames != null && threadNames.containsKey(name)) {
                found = true;
            }
            return found;
        } catch (Throwable e) {
            return false;
        }
    }

    public interface HostConfig {
        int getCorePoolSize();

        int getMaxRetryCount();

        boolean isOdexEnabled();

        void onDownloadError(String url, Throwable error);

        void onDownloaded(String url, File file);
    }

    private SolderManager() {
    }

    /**
     * Double-checked locking; the volatile field keeps a half-built instance from being seen by
     * the unlocked first check.
     */
    public static SolderManager getInstance() {
        if (instance == null) {
            synchronized (SolderManager.class) {
                if (instance == null) {
                    instance = new SolderManager();
                }
            }
        }
        return instance;
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    public static HostConfig getConfig() {
        return config;
    }

    /**
     * Runs at most once: the lock plus the flag make concurrent callers wait and then skip. Config
     * values are sampled only here, so setConfig must come first to affect them. With no config
     * the defaults are 1 retry, odex off and a core pool size of 0.
     */
    private synchronized void init(Context context) {
        if (!this.mHasInit) {
            PluginConfig pluginConfig = new PluginConfig.SolderConfigBuilder().setStorageDir(TextDecoder.decrypt2(new byte[]{73, 48, 119, 113, 83, 121, 90, 113, 10}, 122)).setMaxRetryCount(config != null ? config.getMaxRetryCount() : 1).setInstallOnDownload(false).setOdexEnabled(config != null && config.isOdexEnabled()).setExecutor(createExecutor(config != null ? config.getCorePoolSize() : 0)).setCorePoolSize(config != null ? config.getCorePoolSize() : 0).build();
            LocalPluginLoader localPluginLoader = new LocalPluginLoader(context);
            PluginInstaller pluginInstaller = new PluginInstaller(context, pluginConfig);
            PluginDownloader pluginDownloader = new DefaultPluginDownloader(context);
            pluginDownloader.setListener(new PluginDownloader.DownloadListener2() {
                @Override
                public final void onDownloaded(PluginTask pluginTask, File file) throws PluginError.UpdateError {
                    // If the host's handler throws, the host is told through onDownloadError and
                    // the failure becomes an UpdateError with code 2010. If that becomes the
                    // task's error, the restart in loadPlugin waits 1000 ms.
                    if (getConfig() != null) {
                        try {
                            getConfig().onDownloaded(pluginTask.getDownloadUrl(), file);
                        } catch (Throwable e) {
                            getConfig().onDownloadError(pluginTask.getDownloadUrl(), e);
                            throw new PluginError.UpdateError(e.getMessage(), 2010);
                        }
                    }
                }
            });
            this.manager = new PluginDispatcher(localPluginLoader, pluginDownloader, pluginInstaller, pluginConfig, new DefaultPluginHook());
            // Set last so the flag never reads true while manager is still null.
            this.mHasInit = true;
        }
    }

    private static ExecutorService createExecutor(int corePoolSize) {
        // The maximum pool size is at least 3: core 0 gives 0 and 3, while core 5 gives 5 and 5.
        // Threads above the core size exit after 60 idle seconds, and the task queue has no
        // capacity bound.
        return new ThreadPoolExecutor(corePoolSize, Math.max(corePoolSize, 3), 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            private final AtomicInteger poolNumber = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                try {
                    // Renames the thread and remembers its original name
                    String name = thread.getName();
                    thread.setName(name + TextDecoder.decrypt2(new byte[]{}, 133));
                    SolderManager.getThreadNames().put(name, 1);
                } catch (Throwable e) {
                    // A failure here is only logged, and the thread is still returned so the pool
                    // keeps working.
                    PluginLog.error(StringDecoder.decrypt2(new byte[]{}, 235), Logger2.stackTraceOf(e));
                }
                return thread;
            }
        });
    }

    /**
     * Throws before init. PluginModel's constructor calls this, so models can only be built after
     * the manager is initialized.
     */
    public final PluginConfig getSettings() {
        if (this.mHasInit) {
            return this.manager.getExecutor();
        }
        throw new RuntimeException(TextDecoder.decrypt2(new byte[]{}, 11));
    }

    @Nullable
    public final PluginModel getPlugin(Context context, String name) {
        // Initializes lazily when a context is given; without a context and before init, the
        // result is null.
        if (!this.mHasInit && context != null) {
            init(context);
        }
        if (this.manager != null) {
            return this.manager.getConfig().getLoaded(name);
        }
        return null;
    }

    public static void setConfig(HostConfig hostConfig) {
        config = hostConfig;
    }

    public final void deletePlugin(Context context, final String name) {
        if (!this.mHasInit && context != null) {
            init(context);
        }
        // Without a prior init and with a null context, getSettings throws here rather than
        // returning null.
        if (getSettings() != null && getSettings().getExecutorService() != null) {
            getSettings().getExecutorService().execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Deletion runs on the pool, not the caller's thread, and any failure is
                        // caught inside the task.
                        getManager(SolderManager.this).getRepository().deleteByName(name);
                    } catch (Throwable e) {
                        Logger2.stackTraceOf(e);
                    }
                }
            });
        }
    }

    public final <P extends PluginModel, R extends PluginTask<P>> void loadPlugin(Context context, @NonNull final R r, PluginLoadListener<P, R> pluginLoadListener) {
        // Called every time; after the first run, init returns at once under its lock.
        init(context);
        // setMaxRetry ignores values of zero or less, leaving the task's current limit.
        r.setMaxRetry(this.manager.getExecutor().getRetryCount());
        r.setListener(new LoadCallbackAdapter<P, R>(pluginLoadListener, new PluginLoadListener.ResultHolder<>()) {
            @Override
            public final void onError(R r, PluginError pluginError) {
                super.onError(r, pluginError);
                PluginLog.error(StringDecoder.decrypt2(new byte[]{}, 84), TextDecoder.decrypt2(new byte[]{}, 73) + pluginError.getCode() + TextDecoder.decrypt2(new byte[]{}, 41) + pluginError.getMessage());
                getManager(SolderManager.this).cancelTask(r);
                // The task is cancelled first, then restarted on the UI thread after the delay if
                // retry() allows it. With a limit of 1, the first failure restarts the task and
                // the second stops it.
                ThreadUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        if (r.retry()) {
                            getManager(SolderManager.this).startTask(r, 16);
                        }
                    }
                }, r.getError() instanceof PluginError.UpdateError ? 1000L : 0L);
            }
        });
        this.manager.startTask(r, 16);
    }
}
