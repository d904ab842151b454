/*
 * Loads a plugin for a task and keeps every successfully loaded model in a map keyed by plugin id,
 * so a later task for the same id reuses it. `load` walks a fixed path: it notifies prepared,
 * checks for a cancel and for a cached model, then picks the matching local version or downloads
 * one. It then checks the task state and path, checks for a cancel again, and calls
 * `installPlugin`. Each outcome goes through a `notify*` helper that sets a numeric state on the
 * task and forwards to the listener from `task.getRepo()`. Reads in `getLoaded` and writes in
 * `cacheLoaded` share this instance's lock.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.guard.strings.StringDecoder;
import com.kwad.library.solder.lib.api.PluginLoader;
import com.kwad.library.solder.lib.api.PluginModel;
import com.kwad.library.solder.lib.api.PluginStorage;
import com.kwad.library.solder.lib.api.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.PluginInfo;
import com.kwad.library.solder.lib.plugin.PluginVersion;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import guard.text.codec.runtime.impl.TextDecoder;

/**
 * Loads plugins for tasks and keeps the loaded ones by plugin id.
 */
public final class LocalPluginLoader implements PluginLoader {

    /**
     * Holds only models whose `isLoaded()` was true when `cacheLoaded` stored them; `load` also
     * reads it without the instance lock.
     */
    private final ConcurrentHashMap<String, PluginModel> loadedPlugins = new ConcurrentHashMap<>();

    private final Context mContext;

    public LocalPluginLoader(Context context) {
        // Only the application context is kept; it is used for the Wi-Fi check and passed to
        // `model.load`.
        this.mContext = context.getApplicationContext();
    }

    @Override
    public final PluginModel getLoaded(String pluginId) {
        // Locks the same monitor as the synchronized `cacheLoaded`, so a lookup never interleaves
        // with a store.
        synchronized (LocalPluginLoader.this) {
            PluginModel model = loadedPlugins.get(pluginId);
            // An absent id yields null, and so does a cached model that is no longer loaded; only
            // a loaded model is handed back.
            if (model == null || model.isLoaded()) {
                return model;
            }
            // make sure the model is loaded.
            return null;
        }
    }

    @Override
    public final void load(@NonNull PluginTask task) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 149)).append(task.getPluginId());
        task.setPluginId(TextDecoder.decode(new byte[]{}, 144));

        PluginError error;
        PluginModel plugin;
        // Leaves the task state unchanged, so the listener sees the prepared callback before the
        // first cancel check.
        notifyPrepared(task);

        if (task.isCanceled()) {
            notifyCanceled(task);
            return;
        }

        // A cache hit skips version matching, download and install entirely.
        plugin = loadedPlugins.get(task.getPluginId());
        if (plugin != null && plugin.isLoaded()) {
            task.setPlugin(plugin);
            new StringBuilder(TextDecoder.decode(new byte[]{}, 118)).append(task.getPluginId())
                .append(StringDecoder.decode(new byte[]{}, 223)).append(plugin.getName());
            notifyLoaded(task, plugin);
            return;
        }

        PluginInfo info = task.getInfo();
        // Without plugin info nothing can be installed, so the task fails with code 2006.
        if (info == null) {
            error = new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 147), 2006);
            notifyError(task, error);
            return;
        }

        List<PluginVersion> versions = task.getMatchedVersions();
        PluginVersion local = null;
        // Example: matched versions [a, b] with task version b keeps b as `local` and deletes a
        // from the repository; if several entries equal the task version, the last one wins; a
        // null or empty list leaves `local` null.
        if (versions != null && !versions.isEmpty()) {
            // keep the version the task asks for, drop the others
            for (PluginVersion version : versions) {
                if (task.getVersion().equals(version.version)) {
                    local = version;
                } else {
                    task.getRepo().getRepository().deleteVersion(task.getPluginId(), version.version);
                }
            }
        }

        if (local == null) {
            // Example: no Wi-Fi and `installed` true fails with 2007; no Wi-Fi, not installed,
            // `enabled` true and retry count 0 falls through to the download.
            if (!NetworkUtils.isWifiConnected(mContext) && (info.installed || (info.enabled && task.getRetryCount() > 0))) {
                error = new PluginError.NotWifiDownloadError(TextDecoder.decode(new byte[]{}, 101), 2007);
                notifyError(task, error);
                return;
            } else {
                try {
                    // A false result returns here without any notify call; a thrown error becomes
                    // an `UpdateError` with code 2006.
                    if (!task.getRepo().getInstaller().download(task)) {
                        return;
                    }
                } catch (Throwable e) {
                    notifyError(task, new PluginError.UpdateError(e, 2006));
                    return;
                }
            }
        } else {
            // The stored version's path serves as both the local and the default path, and state 2
            // lets the check below pass.
            final String localPath = task.getRepo().getRepository().getVersionPath(local.pluginName, local.version);
            new StringBuilder(TextDecoder.decode(new byte[]{}, 58)).append(localPath);
            task.setLocalPath(localPath);
            // use local plugin path as the default path
            task.setDefaultPath(localPath);
            task.setState(2);
            task.setVersion(local.version);
        }

        // Only states 2, 3 and 4 go on to install; any other state fails with `InstallError` 2002.
        if (task.getState() != 2
            && task.getState() != 3
            && task.getState() != 4) {
            error = new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 168), 2002);
            notifyError(task, error);
        } else {
            final String path = task.getPath();
            new StringBuilder(TextDecoder.decode(new byte[]{}, 0)).append(task.getPluginId())
                .append(StringDecoder.decode(new byte[]{}, 245)).append(path);
            // A null or empty path fails with code 2009 before any install work starts.
            if (TextUtils.isEmpty(path)) {
                error = new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 250), 2009);
                notifyError(task, error);
                return;
            }

            // This second check catches a cancel that arrived during version matching or the
            // download.
            if (task.isCanceled()) {
                notifyCanceled(task);
                return;
            }

            try {
                // `installPlugin` ends with `notifyComplete` (state 8), then `notifyLoaded` sets
                // state 5, so a successful load ends in state 5 after both callbacks.
                plugin = installPlugin(task);
                task.setPlugin(plugin);
                new StringBuilder(TextDecoder.decode(new byte[]{}, 19)).append(task.getPluginId())
                    .append(TextDecoder.decode(new byte[]{}, 101)).append(path);
                notifyLoaded(task, plugin);
            } catch (PluginError.LoadError loadError) {
                notifyError(task, loadError);
            } catch (PluginError.InstallError installError) {
                notifyError(task, installError);
            } catch (Throwable t) {
                // Any other failure is logged with the path and reported as `InstallError` 4004,
                // with the throwable's message appended.
                PluginLog.error(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 70) + path, t);
                notifyError(task, new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 47) + t.getMessage(), 4004));
            }
        }
    }

    private static void notifyDownloadStart(PluginTask task) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 5)).append(task.getState());
        // Sets state 7 before the listener callback, so the listener reads the new state.
        task.setState(7);
        task.getRepo().getListener().onDownloadStart(task);
    }

    private static void notifyComplete(PluginTask task) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 215)).append(task.getState());
        task.setState(8);
        task.getRepo().getListener().onComplete(task);
    }

    private static void notifyLoaded(PluginTask task, PluginModel plugin) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 171)).append(task.getState());
        task.setState(5);
        task.getRepo().getListener().onLoaded(task, plugin);
    }

    private static void notifyError(PluginTask task, PluginError error) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 147)).append(task.getState());
        // The error is stored on the task before the callback so the listener can read it from the
        // task.
        task.setState(6);
        task.setError(error);
        task.getRepo().getListener().onError(task, error);
    }

    private static void notifyPrepared(PluginTask task) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 199)).append(task.getState());
        task.getRepo().getListener().onPrepared(task);
    }

    private static void notifyCanceled(PluginTask task) {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 89)).append(task.getState());
        // Resets the state to 0 when the task is dropped.
        task.setState(0);
        task.getRepo().getListener().onCanceled(task);
    }

    private PluginModel installPlugin(PluginTask task) throws PluginError.LoadError, PluginError.InstallError {
        // Builds a model from the task path and loads it, either from a verified existing work
        // directory or from a fresh repository install. It caches the result by id and reports
        // completion. When a loaded model for the id is already cached, it returns that one
        // instead.
        notifyDownloadStart(task);
        final PluginModel model = task.createPlugin(task.getPath()).setInfo(task.getInfo());
        // The model's name is treated as the file path of the plugin source.
        String pluginPath = model.getName();
        File dex = new File(pluginPath);
        new StringBuilder(TextDecoder.decode(new byte[]{}, 122)).append(task.getPluginId())
            .append(StringDecoder.decode(new byte[]{}, 193)).append(pluginPath);
        PluginStorage repo = task.getRepo();
        // A missing source file fails with `LoadError` 3001 before any cache lookup.
        if (!dex.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 183), 3001);
        }

        String plugin = task.getPluginId();
        String version = task.getVersion();

        // If another task has already cached a loaded model for this id, the model built above is
        // dropped and the cached one is returned; completion is still reported.
        PluginModel res = getLoaded(plugin);
        if (res != null) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 133)).append(version);
            notifyComplete(task);
            return res;
        }

        model.setId(plugin);
        model.setVersion(version);

        // When the repository verifies this version against the source path and its work directory
        // exists, the model loads from there and the install step is skipped.
        if (repo.getRepository().verifyPlugin(plugin, version, task.getSourcePath())) {
            // check plugin work directory
            final String workDir = repo.getRepository().getVersionPath(plugin, version);
            if (FileUtils.isFileExist(workDir)) {
                new StringBuilder(TextDecoder.decode(new byte[]{}, 157)).append(plugin);
                model.setDisplayName(workDir);
                model.load(mContext, workDir);
                cacheLoaded(plugin, model);

                notifyComplete(task);
                return model;
            }
        }

        new StringBuilder(TextDecoder.decode(new byte[]{}, 78)).append(plugin);
        // Otherwise the repository installs the model, and the returned directory becomes both its
        // display name and its load directory.
        String outDir = repo.getRepository().install(model);

        model.setDisplayName(outDir);
        model.load(mContext, outDir);
        cacheLoaded(plugin, model);
        // The source file is deleted only when its name ends with the executor's temp suffix;
        // other source files stay.
        if (pluginPath.endsWith(repo.getExecutor().getTempFileSuffix())) {
            FileUtils.delete(pluginPath);
        }

        notifyComplete(task);
        return model;
    }

    private synchronized void cacheLoaded(String id, PluginModel plugin) {
        // Null or unloaded models are never cached, so `getLoaded` returns only loaded entries.
        if (plugin != null && plugin.isLoaded()) {
            loadedPlugins.put(id, plugin);
        }
    }
}
