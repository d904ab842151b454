/*
 * Loads a plugin's dex with reversed delegation for most classes: it searches its own dex first
 * and asks the parent only on a miss. Names in an exact-match list, or under listed package
 * prefixes, take the standard parent-first path instead. Native libraries are looked up in the
 * plugin path first, then in the parent if that is also a BaseDexClassLoader.
 */
package com.kwad.library.plugin.loader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.crypt.strings.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import shield.logging.core.base.debug.output.Logger2;
import shield.strings.core.base.cipher.StringCipher;

public final class PluginClassLoader2 extends BaseDexClassLoader {
    private final ClassLoader parentLoader;
    private final List<String> parentFirstClasses;
    private final List<String> parentFirstPrefixes;

    public PluginClassLoader2(ClassLoader parent, String dexPath,
            @Nullable File optimizedDirectory, String librarySearchPath,
            List<String> parentFirstClasses, List<String> parentFirstPrefixes) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
        // Kept separately for findLibrary; loadClass reaches the same loader through getParent().
        this.parentLoader = parent;
        this.parentFirstClasses = parentFirstClasses;
        this.parentFirstPrefixes = parentFirstPrefixes;
        ClassLoader classLoader = parent;
        // The walk to the root of the chain is used only for the log line, and a null parent
        // throws NullPointerException here.
        while (classLoader.getParent() != null) {
            classLoader = classLoader.getParent();
        }
        Logger2.log(
                StringCipher.decrypt2(new byte[]{}, 184), new StringBuilder(StringDecoder.decrypt(new byte[]{}, 1)).append(classLoader.getClass().getName()).toString());
    }

    @Override
    public final String findLibrary(String libraryName) {

        // A null or empty result counts as not found.
        String libraryPath = super.findLibrary(libraryName);
        // Fall back to the parent loader's native libraries
        if (TextUtils.isEmpty(libraryPath) && (this.parentLoader instanceof BaseDexClassLoader)) {
            new StringBuilder(StringCipher.decrypt2(new byte[]{}, 101)).append(libraryName).append(StringCipher.decrypt2(new byte[]{}, 94));
            // If the parent is not a BaseDexClassLoader, the empty result from the plugin path is
            // returned as is.
            return ((BaseDexClassLoader) this.parentLoader).findLibrary(libraryName);
        }
        return libraryPath;
    }

    @Override
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Listed classes and package prefixes use the default parent-first delegation
        List<String> classes = this.parentFirstClasses;
        // Exact full-name match; a null list skips the check, and duplicate entries are harmless.
        if (classes != null && classes.contains(name)) {
            Logger2.log(
                    StringCipher.decrypt2(new byte[]{}, 120),
                    new StringBuilder(StringCipher.decrypt2(new byte[]{}, 213)).append(name).append(StringDecoder.decrypt(new byte[]{}, 52)).toString());
            return super.loadClass(name, resolve);
        }
        List<String> prefixes = this.parentFirstPrefixes;
        if (prefixes != null) {
            Iterator<String> it = prefixes.iterator();
            while (it.hasNext()) {
                // Each prefix gets a fixed decoded suffix appended before the startsWith test; the
                // first match wins.
                if (name.startsWith(it.next() + StringDecoder.decrypt(new byte[]{}, 139))) {
                    return super.loadClass(name, resolve);
                }
            }
        }

        // Everything else is looked up in the plugin first, then in the parent
        Class<?> loadedClass = findLoadedClass(name);
        if (loadedClass != null) {
            return loadedClass;
        }
        try {
            return findClass(name);
        } catch (ClassNotFoundException e) {
            try {
                // On a miss in the plugin dex, the parent applies its own delegation.
                return getParent().loadClass(name);
            } catch (ClassNotFoundException e2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The plugin's failure is attached to the parent's; addSuppressed exists only
                    // from API 19.
                    e2.addSuppressed(e);
                }
                throw e2;
            }
        }
    }
}
