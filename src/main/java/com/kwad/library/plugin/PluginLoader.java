/*
 * Loads a plugin's dex code and resources after the base loader has run. doLoad creates a
 * directory for optimized dex output next to the plugin file and, on newer Android, marks files
 * read-only. It then builds a PluginClassLoader2 over the plugin and loads the plugin's Resources.
 * Both results are kept in fields that the getters return, and each stays null until its step
 * succeeds. Failures surface as PluginError.LoadError with code 4002 for the directory and 4006
 * for resources.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.crypt.strings.StringDecoder;
import com.kwad.library.plugin.loader.DexLoaderWrapper;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.resources.ResourceLoader;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

import shield.logging.core.base.debug.output.Logger2;

public final class PluginLoader extends DexPluginLoader {
    private PluginClassLoader2 pluginClassLoader;
    private Resources resources;

    public PluginLoader(String str) {
        super(str);
    }

    /**
     * The parent is the loader that loaded PluginLoader, cast to BaseDexClassLoader, so any other
     * loader type throws ClassCastException here. The inherited pluginFile becomes the native
     * library search path. info.api and info.dependencies become the parent-first class list and
     * prefix list.
     */
    private PluginClassLoader2 createClassLoader(File optimizedDir, File dexFile) {
        // Below API 26 the optimized directory must be readable and writable, otherwise none is used
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (!optimizedDir.canRead()) {
                optimizedDir.setReadable(true);
            }
            if (!optimizedDir.canWrite()) {
                optimizedDir.setWritable(true);
            }
            if (!optimizedDir.canRead() || !optimizedDir.canWrite()) {
                // A null directory lets BaseDexClassLoader use its default location; from API 26
                // the platform ignores this argument anyway.
                optimizedDir = null;
            }
        }
        return new PluginClassLoader2(
                new DexLoaderWrapper((BaseDexClassLoader) PluginLoader.class.getClassLoader()),
                dexFile.getAbsolutePath(), optimizedDir, pluginFile.getAbsolutePath(),
                info.api, info.dependencies
        );
    }

    private File prepareOptimizedDir(File file) throws IOException {
        // The directory sits beside the plugin, so a/b/p.apk gets a/b plus the settings name; a
        // file with no parent resolves the name against the working directory.
        File optimizedDir = new File(file.getParentFile(), settings.getOptimizedDirName());
        FileUtils.ensureDir(optimizedDir);
        return optimizedDir;
    }

    public final Resources getResources() {
        return resources;
    }

    @Override // com.kwad.library.solder.lib.DexPluginLoader
    public final void doLoad(Context context, String dexName) throws PluginError.LoadError {
        // Base loading runs first, so its LoadError propagates before any directory is created.
        super.doLoad(context, dexName);

        File pluginFile = new File(dexName);
        File optimizedDir;

        try {
            optimizedDir = prepareOptimizedDir(pluginFile);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }

        // Mark the plugin and its optimized directory read-only when running on and targeting API 34+
        try {
            // Android 14 rejects writable dynamically loaded code for apps targeting 34 or higher;
            // any Throwable here is swallowed so loading continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                    && context != null
                    && context.getApplicationInfo().targetSdkVersion >= 34) {
                pluginFile.setReadOnly();
                optimizedDir.setReadOnly();
            }
        } catch (Throwable ignored) {
        }

        // The loader is stored before resources load, so a resource failure still leaves
        // getPluginClassLoader usable.
        pluginClassLoader = createClassLoader(optimizedDir, pluginFile);

        try {
            // Here context must be non-null, unlike the read-only step above, which tolerates
            // null.
            resources = ResourceLoader.loadResources(context, context.getResources(), dexName);
        } catch (Exception e) {
            Logger2.logException(e);
            throw new PluginError.LoadError(e, 4006);
        }
        new StringBuilder(StringDecoder.decrypt(new byte[]{}, 13))
                .append(pluginClassLoader)
                .append(StringDecoder.decrypt(new byte[]{}, 30))
                .append(resources);
    }

    public final PluginClassLoader2 getPluginClassLoader() {
        return this.pluginClassLoader;
    }
}
