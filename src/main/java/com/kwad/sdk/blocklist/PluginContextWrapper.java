/*
 * Gives plugin code a themed Context whose resources, assets and class loader come from a
 * ResourceManager, while other system services and component callbacks stay with the wrapped
 * context. getApplicationContext hands out a DelegateApplication, caching it when the base is an
 * Application, and DelegateApplication in turn reads resources back through this wrapper. One
 * service name returns a LayoutInflater that is built lazily and then reused.
 */
package com.kwad.sdk.blocklist;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.crypt.strings.codec.impl.CryptStringDecoder;

public final class PluginContextWrapper extends ContextThemeWrapper {
    /**
     * Kept apart from the superclass base so system services and component callbacks reach the
     * original context directly.
     */
    private final Context baseContext;
    /**
     * Filled lazily by getApplicationContext; it stays null while the base is not an Application.
     */
    private DelegateApplication cachedApplicationContext;
    private LayoutInflater mInflater;
    private final ResourceManager resourceManager;

    public PluginContextWrapper(Context context, ResourceManager resourceManager) {
        // The theme id is picked from the incoming context by ThemeUtils before the superclass
        // stores it.
        super(context, ThemeUtils.getThemeResId(context));
        this.baseContext = context;
        this.resourceManager = resourceManager;
    }

    @Override // android.view.ContextThemeWrapper
    public final void applyOverrideConfiguration(Configuration configuration) {
        super.applyOverrideConfiguration(configuration);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Context createConfigurationContext(Configuration configuration) {
        // Passes the new configuration context through ThemeUtils.wrapContextIfNeed rather than
        // returning it raw.
        return ThemeUtils.wrapContextIfNeed(super.createConfigurationContext(configuration));
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Context getApplicationContext() {
        DelegateApplication delegateApplication = this.cachedApplicationContext;
        if (delegateApplication != null) {
            return delegateApplication;
        }
        Context context = this.baseContext;
        // A base that is already a DelegateApplication is cached as it is, so it is not wrapped a
        // second time.
        if (context instanceof DelegateApplication) {
            this.cachedApplicationContext = (DelegateApplication) context;
        } else if (context instanceof Application) {
            // The cast relies on wrapContextIfNeed returning a DelegateApplication for a plain
            // Application; caching the result makes later calls return the same object.
            this.cachedApplicationContext = (DelegateApplication) ThemeUtils.wrapContextIfNeed(context);
        } else {
            // Bases that are not Applications are wrapped again on each call and never cached.
            return ThemeUtils.wrapContextIfNeed(context);
        }
        return this.cachedApplicationContext;
    }

    @Override // android.content.ContextWrapper
    public final ApplicationInfo getApplicationInfo() {
        return super.getApplicationInfo();
    }

    @Override // android.content.ContextWrapper
    public final AssetManager getAssets() {
        // Read through the manager's Resources so the assets match what getResources returns.
        return this.resourceManager.getResources().getAssets();
    }

    @Override // android.content.ContextWrapper
    public final Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override // android.content.ContextWrapper
    public final ClassLoader getClassLoader() {
        return this.resourceManager.getClassLoader();
    }

    @Override // android.view.ContextThemeWrapper, android.content.ContextWrapper
    public final Resources getResources() {
        return this.resourceManager.getResources();
    }

    @Override // android.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String str) {
        // Only one decoded service name is intercepted; because the decoded constant is the
        // receiver of equals, a null name falls through to the base context.
        if (CryptStringDecoder.decode(new byte[]{}, 38).equals(str)) {
            if (this.mInflater == null) {
                // Built once from the base context and this wrapper, so every lookup of that
                // service returns the same inflater.
                this.mInflater = ThemeUtils.createInflater(this.baseContext, this);
            }
            return this.mInflater;
        }
        return this.baseContext.getSystemService(str);
    }

    @Override // android.view.ContextThemeWrapper
    public final Resources.Theme getTheme() {
        return super.getTheme();
    }

    @Override // android.content.ContextWrapper
    public final void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        // Registered on the base context directly; unregistration below takes the same route, so
        // the two calls must stay paired.
        this.baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override // android.view.ContextThemeWrapper
    public final void setTheme(int i) {
        super.setTheme(i);
    }

    @Override // android.content.ContextWrapper
    public final void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override // android.content.ContextWrapper
    public final void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.baseContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
