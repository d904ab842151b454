/*
 * Runs plugin tasks, either on the calling thread or on the executor from the config, and keeps at
 * most one handle per plugin id. `submit` cancels any earlier handle for the same id and makes
 * itself the task's repo. It wraps `runTask` in a callable for the executor and records the new
 * handle. `runTask` hands the task to a `StateHandler`: the load handler calls the loader's `load`
 * and the install handler calls the installer's `download`. The loader then reaches the installer,
 * repository, executor config and listener through the getters here.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.strings.StringDecoder;
import com.kwad.library.solder.lib.api.PluginDownloader;
import com.kwad.library.solder.lib.api.PluginLoader;
import com.kwad.library.solder.lib.api.PluginStorage;
import com.kwad.library.solder.lib.api.PluginStore;
import com.kwad.library.solder.lib.api.PluginTask;
import com.kwad.library.solder.lib.ext.DefaultPluginHook;
import com.kwad.library.solder.lib.ext.PluginConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import guard.text.codec.runtime.impl.TextDecoder;

/**
 * Runs plugin tasks on the configured executor, keeping one running task per plugin id.
 */
public final class PluginDispatcher implements PluginStorage {

    private final PluginDownloader installer;
    private final PluginLoader hostConfig;
    private final PluginStore pluginRepository;
    private final PluginConfig executorProvider;
    private final DefaultPluginHook eventListener;
    // id->task, can only contains 1 same task
    private Map<String, TaskHandle> tasks;

    public PluginDispatcher(PluginLoader loader, PluginDownloader installer,
                            PluginStore pluginRepo, PluginConfig executor, DefaultPluginHook listener) {
        this.installer = installer;
        hostConfig = loader;
        this.pluginRepository = pluginRepo;
        this.executorProvider = executor;
        this.eventListener = listener;
    }

    private static Map<String, TaskHandle> ensureMap(Map<String, TaskHandle> map) {
        // Null and the shared immutable empty map are both replaced by a new `HashMap`, so a later
        // `put` always has a writable map.
        if (map == null || map == Collections.EMPTY_MAP) {
            return new HashMap<String, TaskHandle>();
        }

        return map;
    }

    /**
     * Runs the task on the calling thread with the given handler.
     */
    public final PluginTask runTask(@NonNull PluginTask task, @NonNull StateHandler handler) {
        // A repo already set, for example by `submit`, is kept; only a missing one is filled in.
        if (task.getRepo() == null) {
            task.setRepo(this);
        }
        new StringBuilder(TextDecoder.decode(new byte[]{}, 236)).append(task.getPluginId())
                .append(StringDecoder.decode(new byte[]{}, 169)).append(task.getLog());
        // The handler runs synchronously on this thread, and the same task object is returned.
        handler.handle(task);
        return task;
    }

    /**
     * Cancels the plugin task.
     */
    public final void cancelTask(@NonNull PluginTask task) {
        final TaskHandle handle = findTask(task.getPluginId());
        if (handle != null) {
            handle.cancel();
        }
        // The id is mapped to null rather than removed; `findTask` then returns null for it, just
        // as for an unknown id.
        putTask(task.getPluginId(), null);
    }

    public final TaskHandle startTask(@NonNull PluginTask task, @NonNull int status) {
        // 16 is not 1, so `create` returns a `LoadStateHandler`, and `status` has no effect on
        // which handler runs.
        final StateHandler handler = StateHandler.create(this, 16);

        return submit(task, handler);
    }

    private TaskHandle submit(@NonNull final PluginTask task, @NonNull final StateHandler handler) {
        final TaskHandle last = findTask(task.getPluginId());
        // Cancelling the earlier handle first keeps one running task per plugin id.
        if (last != null) {
            last.cancel();
        }

        task.setRepo(this);

        // The callable runs `runTask` on the executor; the handle is stored only after the
        // submission returns.
        Future<PluginTask> future = executorProvider.getExecutorService().submit(new Callable<PluginTask>() {
            @Override
            public PluginTask call() {
                return runTask(task, handler);
            }
        });
        TaskHandle handle = new TaskHandle(task, future);
        putTask(task.getPluginId(), handle);
        return handle;
    }

    @Override
    public final PluginConfig getExecutor() {
        return executorProvider;
    }

    @Override
    public final PluginLoader getConfig() {
        return hostConfig;
    }

    @Override
    public final PluginDownloader getInstaller() {
        return installer;
    }

    @Override
    public final PluginStore getRepository() {
        return pluginRepository;
    }

    @Override
    public final DefaultPluginHook getListener() {
        return eventListener;
    }

    /**
     * Warning: May return null.
     */
    @Nullable
    private synchronized TaskHandle findTask(String pid) {
        tasks = ensureMap(tasks);
        // A null id yields null without touching the map.
        return (null != pid) ? tasks.get(pid) : null;
    }

    private synchronized void putTask(String pid, TaskHandle handle) {
        tasks = ensureMap(tasks);
        // A null id is ignored, so no entry is keyed by null.
        if (null != pid) {
            tasks.put(pid, handle);
        }
    }

    /**
     * Pairs a task with its future so both can be cancelled together.
     */
    public static final class TaskHandle {

        private final PluginTask request;
        private final Future<PluginTask> future;

        public TaskHandle(PluginTask task, Future<PluginTask> future) {
            this.request = task;
            this.future = future;
        }

        public final void cancel() {
            // The task's own cancel flag is set first, then the future is cancelled with
            // interruption, so code that checks `isCanceled` and code that blocks both stop.
            request.cancel();
            future.cancel(true);
        }
    }

    public abstract static class StateHandler {
        public final PluginStorage host;

        public StateHandler(PluginStorage host) {
            this.host = host;
        }

        public static StateHandler create(PluginStorage host, int state) {
            // Only state 1 selects the install handler; every other value selects the load
            // handler.
            return state != 1
                    ? new LoadStateHandler(host)
                    : new InstallStateHandler(host);
        }

        public abstract void handle(PluginTask task);

        public static final class LoadStateHandler extends StateHandler {
            public LoadStateHandler(PluginStorage host) {
                super(host);
            }

            @Override
            public final void handle(PluginTask task) {
                // Loading goes through the `PluginLoader` that `getConfig` returns.
                host.getConfig().load(task);
            }
        }

        public static final class InstallStateHandler extends StateHandler {
            public InstallStateHandler(PluginStorage host) {
                super(host);
            }

            @Override
            public final void handle(PluginTask task) {
                // The boolean result of `download` is not used here.
                host.getInstaller().download(task);
            }
        }
    }
}
