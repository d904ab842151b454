/*
 * Presents an AppCompat ContextThemeWrapper as the context of the plugin at pluginPath. The
 * application context, class loader, resources, system services and theme come from the wrapped
 * context or the superclass, and each is passed with pluginPath through PluginContextUtils.
 * Component callbacks go straight to the wrapped context. The theme resource id is read once in
 * the constructor, can be changed by setTheme, and is used when getTheme wraps the theme.
 */
package com.kwad.library.plugin.context;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.decoder.strings.StringDecoder;
import com.kwad.sdk.utils.ReflectUtils;

import decoder.strings.runtime.decode.core.StringDecryptor;

@SuppressLint("RestrictedApi")
public final class PluginAppCompatContextWrapper extends ContextThemeWrapper implements PluginContext {

    private final ContextThemeWrapper baseContext;

    /**
     * Stays 0 unless the reflective read or setTheme sets it, and it is handed to wrapTheme each
     * time the theme is wrapped again.
     */
    private int themeResId;

    private String pluginPath;

    private Resources.Theme cachedTheme;

    public PluginAppCompatContextWrapper(ContextThemeWrapper base, String pluginPath) {
        // The superclass starts with the wrapped context's own theme id, unlike the
        // framework-based wrapper, which starts with 0.
        super(base, base.getThemeResId());
        this.baseContext = base;
        this.pluginPath = pluginPath;
        // Take over the wrapped context's theme resource id through reflection
        try {
            Object value = ReflectUtils.getFieldValue(base, StringDecryptor.decrypt(new byte[]{}, 118), StringDecoder.decrypt2(new byte[]{}, 163));
            // If the field is null or the lookup throws, themeResId stays 0 and construction still
            // goes on.
            if (value != null) {
                this.themeResId = (int) value;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Context getApplicationContext() {
        return PluginContextUtils.wrapApplicationContext(baseContext.getApplicationContext(), pluginPath);
    }

    @Override
    public Context getBaseContext() {
        return baseContext;
    }

    @Override
    public ClassLoader getClassLoader() {
        // Uses the superclass loader, which ContextWrapper resolves through the wrapped context,
        // instead of calling baseContext directly.
        return PluginContextUtils.wrapClassLoader(super.getClassLoader(), pluginPath);
    }

    @Override
    public Context getDelegatedContext() {
        return baseContext;
    }

    @Override
    public Resources getResources() {
        return PluginContextUtils.wrapResources(baseContext.getResources(), pluginPath);
    }

    @Override
    public Object getSystemService(String name) {
        // This wrapper, not the base context, is passed as the context for the service wrapping.
        return PluginContextUtils.wrapSystemService(baseContext.getSystemService(name), name, this);
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme sourceTheme = null;
        try {
            sourceTheme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new wrap happens only while nothing is cached or the cache is the very object super
        // returns. A distinct wrapped theme, once made, is therefore reused. If super.getTheme
        // threw, null is passed as the source.
        if (cachedTheme == null || cachedTheme == sourceTheme) {
            cachedTheme = PluginContextUtils.wrapTheme(sourceTheme, cachedTheme, themeResId, pluginPath);
        }
        return cachedTheme;
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        baseContext.registerComponentCallbacks(callback);
    }

    @Override
    public void setTheme(int resid) {
        // The id is stored before the superclass call so that any later wrap in getTheme sees the
        // new id.
        themeResId = resid;
        super.setTheme(resid);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        baseContext.unregisterComponentCallbacks(callback);
    }
}
