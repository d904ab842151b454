/*
 * Carries one plugin load request through its states. Its fields are filled from a PluginInfo, a
 * state code and a text log track progress, and retry resets it for another attempt within a
 * limit. State -1 means ready to run, 0 means cancelled, and every state change is appended to the
 * log. getMatchedVersions scans the plugin's repository directory once per attempt, keeping a
 * verified copy of the wanted version and deleting every other entry, so the repository must be
 * set with setRepo first.
 */
package com.kwad.library.solder.lib.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.strings.StringDecoder;
import com.kwad.library.solder.lib.ext.PluginLoadListener;
import com.kwad.library.solder.lib.plugin.PluginInfo;
import com.kwad.library.solder.lib.plugin.PluginVersion;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import guard.text.core.util.codec.TextDecoder;

public abstract class PluginTask<P extends PluginModel> {
    public boolean builtin;
    public String defaultPath;
    public Throwable error;
    public long fileSize;
    public P plugin;
    public PluginLoadListener listener;
    public String localPath;
    public StringBuffer log;
    public List<PluginVersion> matchedVersions;
    public int maxRetry;
    public String mDownloadUrl;
    /**
     * Monitor guarding mState.
     */
    private final byte[] lock;
    public PluginInfo info;
    public String mVersion;
    public int mState;
    public String packageName;
    public String pluginId;
    public int retryCount;
    public PluginStorage repo;
    public boolean silent;
    public String sourcePath;

    public abstract P createPlugin(String path);

    public PluginTask(PluginInfo pluginInfo) {
        this.lock = new byte[0];
        this.mState = -1;
        this.retryCount = 0;
        // The log starts with the initial state, so it reads "-1" followed by each later state or
        // error message.
        this.log = new StringBuffer(String.valueOf(this.mState));
        // Fields are copied from the descriptor once: sourcePath from md5, builtin from odexReady,
        // packageName from libPath, fileSize from lastModified and the download URL from
        // pluginPath. The setters below change only the task.
        this.info = pluginInfo;
        this.pluginId = pluginInfo.pluginName;
        this.mVersion = pluginInfo.version;
        this.sourcePath = pluginInfo.md5;
        this.builtin = pluginInfo.odexReady;
        this.packageName = pluginInfo.libPath;
        this.fileSize = pluginInfo.lastModified;
        this.mDownloadUrl = pluginInfo.pluginPath;
    }

    /**
     * Returns an empty list for an empty name or version, a missing directory or an empty listing;
     * in those cases nothing is deleted.
     */
    private List<PluginVersion> scanVersions(String pluginName, String version, String checksum) {
        List<PluginVersion> arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(version)) {
            return arrayList;
        }
        File file = new File(this.repo.getRepository().getPathByName(pluginName));
        if (!file.exists()) {
            return arrayList;
        }
        String[] list = file.list();
        if (list == null || list.length == 0) {
            return arrayList;
        }
        // Entries in a directory have unique names, so at most one can equal the version and the
        // result holds zero or one item. With entries 1.0 and 1.1 and version 1.1, 1.0 is deleted,
        // and 1.1 is kept only if it verifies against the checksum, otherwise it is deleted too.
        for (String entry : list) {
            if (!TextUtils.isEmpty(entry) && !TextUtils.isEmpty(version) && version.equals(entry)) {
                if (this.repo.getRepository().verifyPlugin(pluginName, entry, checksum)) {
                    PluginVersion pluginVersion = new PluginVersion();
                    pluginVersion.pluginName = pluginName;
                    pluginVersion.version = entry;
                    pluginVersion.valid = true;
                    arrayList.add(pluginVersion);
                } else {
                    this.repo.getRepository().deleteVersion(pluginName, entry);
                }
            } else {
                this.repo.getRepository().deleteVersion(pluginName, entry);
            }
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    public final PluginTask setRepo(PluginStorage pluginStorage) {
        this.repo = pluginStorage;
        return this;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final PluginTask appendLog(String message) {
        // Null or empty messages are skipped; others go after a fixed decoded prefix.
        if (!TextUtils.isEmpty(message)) {
            this.log.append(TextDecoder.decrypt2(new byte[]{}, 227)).append(message);
        }
        return this;
    }

    public final void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public final void setDefaultPath(String defaultPath) {
        this.defaultPath = defaultPath;
    }

    /**
     * The state is written under the lock, but the log append happens after the lock is released.
     */
    public final PluginTask setState(int state) {
        synchronized (this.lock) {
            this.mState = state;
        }
        return appendLog(String.valueOf(state));
    }

    public final void setMaxRetry(int maxRetry) {
        // A task never given a positive limit keeps 0, so its first retry() returns false.
        if (maxRetry > 0) {
            this.maxRetry = maxRetry;
        }
    }

    public final void setPlugin(P plugin) {
        this.plugin = plugin;
    }

    public final void cancel() {
        synchronized (this.lock) {
            // The nested locking works because Java monitors are reentrant; state 0 is what
            // isCanceled checks.
            setState(0);
        }
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.mDownloadUrl;
    }

    public final int getState() {
        int state;
        synchronized (this.lock) {
            state = this.mState;
        }
        return state;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    public final boolean isCanceled() {
        // Reads the field without the lock, unlike getState.
        return this.mState == 0;
    }

    public final PluginTask setError(@NonNull Throwable error) {
        this.error = error;
        // A null localized message adds nothing to the log, but the error is still stored.
        return appendLog(error.getLocalizedMessage());
    }

    @Override
    @NonNull
    public String toString() {
        return StringDecoder.decrypt2(new byte[]{}, 242) + this.pluginId + '\'' + '}';
    }

    public final PluginStorage getRepo() {
        return this.repo;
    }

    public final String getLog() {
        return this.log.toString();
    }

    @Nullable
    public final Throwable getError() {
        return this.error;
    }

    public final boolean retry() {
        // Resets the state and drops the cached versions so the next attempt rescans the
        // repository. The count goes up before the comparison: with maxRetry 2, the first two
        // calls return true and the third false, allowing at most three runs.
        setState(-1);
        this.matchedVersions = null;
        this.retryCount++;
        return this.retryCount <= this.maxRetry;
    }

    public final void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    @Nullable
    public final String getPluginId() {
        return this.pluginId;
    }

    public final boolean isSilent() {
        return this.silent;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    @Nullable
    public final String getPath() {
        // A non-empty local path wins; otherwise the default path is returned, which may be null.
        if (!TextUtils.isEmpty(this.localPath)) {
            return this.localPath;
        }
        return this.defaultPath;
    }

    @Nullable
    public final PluginLoadListener getListener() {
        return this.listener;
    }

    public final boolean isBuiltin() {
        return this.builtin;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getSourcePath() {
        return this.sourcePath;
    }

    public final PluginInfo getInfo() {
        return this.info;
    }

    public final List<PluginVersion> getMatchedVersions() {
        String pluginId = getPluginId();
        // Scanned lazily and cached; with an empty id, whatever is cached is returned, which is
        // null before any scan.
        if (!TextUtils.isEmpty(pluginId) && this.matchedVersions == null) {
            this.matchedVersions = scanVersions(pluginId, getVersion(), getSourcePath());
        }
        return this.matchedVersions;
    }

    public final void setListener(PluginLoadListener pluginLoadListener) {
        this.listener = pluginLoadListener;
    }
}
