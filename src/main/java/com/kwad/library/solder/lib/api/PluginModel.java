/*
 * Serves as the base for a loadable plugin: it holds identity fields and the host settings, and
 * load runs the subclass's doLoad and then marks the instance loaded. The loaded flag only goes
 * from false to true; it is written under a private lock and read with an unlocked fast path. The
 * constructor reads settings from the SolderManager singleton, so that singleton must already be
 * initialized.
 */
package com.kwad.library.solder.lib.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.PluginInfo;

import java.io.File;

import guard.text.core.util.codec.TextDecoder;

public abstract class PluginModel {
    /**
     * A zero-length array used only as the monitor for the loaded flag.
     */
    private final byte[] lock = new byte[0];
    private final String name;
    private boolean loaded = false;
    public PluginConfig settings;
    public PluginInfo info;
    public File pluginFile;
    public String pluginId;
    public String displayName;
    public String mVersion;

    public abstract void doLoad(Context context, String path) throws PluginError.LoadError;

    public PluginModel(String name) {
        this.name = name;
        // The display name defaults to the name until setDisplayName replaces it.
        this.displayName = name;
        // Throws a RuntimeException if the manager hasn't been initialized yet.
        this.settings = SolderManager.getInstance().getSettings();
    }

    public final PluginModel setInfo(@NonNull PluginInfo info) {
        this.info = info;
        return this;
    }

    private void markLoaded() {
        if (!this.loaded) {
            synchronized (this.lock) {
                this.loaded = true;
            }
        }
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final void setId(String id) {
        this.pluginId = id;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getId() {
        return this.pluginId;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    public final boolean isLoaded() {
        boolean result;
        // Once true, the flag never changes back, so a stale false only falls through to the
        // locked read.
        if (this.loaded) {
            return true;
        }
        synchronized (this.lock) {
            result = this.loaded;
        }
        return result;
    }

    public final void load(Context context, String path) throws PluginError.LoadError {
        // If doLoad throws, markLoaded is skipped and the model stays unloaded, so a later load
        // can try again.
        doLoad(context, path);
        markLoaded();
    }

    @Override
    public String toString() {
        return TextDecoder.decrypt2(new byte[]{}, 27) + this.name + '\'' + '}';
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the info's md5 field, or null when no info has been set.
     */
    public final String getSourceUrl() {
        if (this.info != null) {
            return this.info.md5;
        }
        return null;
    }
}
